package jwm.db;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Base of the record lists: recordList holds one record a row of a query, each made by
 * getRecordInstance into an array from getListInstance.
 */
public abstract class DBRecordList {
	protected DBData dbData;
	protected EventLog log;
	protected DBRecord recordList[] = new DBRecord[0];

	public DBRecordList(DBData aDbData) {
		dbData = aDbData;
		log = aDbData.getLog();
	}

	public abstract DBRecord[] getListInstance(int aSize);

	public abstract DBRecord getRecordInstance(DBData aDbData, ResultSet aResultSet);

	public DBRecord[] getRecordList() {
		return recordList;
	}

	public void add(DBRecord aRecord) {
		DBRecord list[] = getListInstance(recordList.length + 1);
		System.arraycopy(recordList, 0, list, 0, recordList.length);
		list[recordList.length] = aRecord;
		recordList = list;
	}

	public void buildList(String aTableName, String aCriteria) {
		buildList(aTableName, aCriteria, "");
	}

	/** The rows of aTableName that meet aCriteria, in anOrder; each may be empty. */
	public void buildList(String aTableName, String aCriteria, String anOrder) {
		String sql = "SELECT * FROM " + aTableName;
		if (aCriteria != null && !aCriteria.equals(""))
			sql += " WHERE " + aCriteria;
		if (anOrder != null && !anOrder.equals(""))
			sql += " ORDER BY " + anOrder;
		buildList(sql, 0);
	}

	/** The rows of aSql, at most aMax of them; 0 sets no limit. */
	public void buildList(String aSql, int aMax) {
		log.logEvent(aSql);
		ArrayList<DBRecord> records = new ArrayList<DBRecord>();
		try (Statement statement = dbData.getConnection().createStatement()) {
			statement.setMaxRows(aMax);
			try (ResultSet results = statement.executeQuery(aSql)) {
				while (results.next()) {
					records.add(getRecordInstance(dbData, results));
				}
			}
			recordList = records.toArray(getListInstance(records.size()));
		} catch (SQLException e) {
			throw new RuntimeException(aSql + ": " + e.getMessage(), e);
		}
	}
}
