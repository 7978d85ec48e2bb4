package jwm.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.logging.Logger;

/**
 * Base of the records: one row held in the column objects dbColumns, which a subclass creates and
 * copies to and from its own fields with refreshLocalVariables and refreshColumnObjects.
 */
public abstract class DBRecord {
	protected DBData dbData;
	protected EventLog log;
	protected Logger sysLogger = Logger.getLogger(DBRecord.class.getName());
	protected DBColumn dbColumns[];

	public DBRecord(DBData aDbData) {
		dbData = aDbData;
		log = aDbData.getLog();
	}

	protected abstract void refreshLocalVariables();

	protected abstract void refreshColumnObjects();

	/**
	 * Copies the current row of results into the columns, then into the local fields.
	 */
	public void populateObject(ResultSet results) {
		try {
			for (int i = 0; i < dbColumns.length; i++) {
				dbColumns[i].populateFromResultSet(results);
			}
		} catch (SQLException e) {
			throw new RuntimeException("cannot read the row: " + e.getMessage(), e);
		}
		refreshLocalVariables();
	}

	/**
	 * Loads the row of aTable whose aColumn equals anId. Without such a row the record stays as it
	 * is.
	 */
	public void populateObject(String aTable, String aColumn, int anId) {
		String sql = "SELECT * FROM " + aTable + " WHERE " + aColumn + " = ?";
		try (PreparedStatement statement = dbData.getConnection().prepareStatement(sql)) {
			statement.setInt(1, anId);
			try (ResultSet results = statement.executeQuery()) {
				if (results.next())
					populateObject(results);
			}
		} catch (SQLException e) {
			throw new RuntimeException(sql + ": " + e.getMessage(), e);
		}
	}

	/** The separator before the next CSV cell: none before the first. */
	protected String commaSeparator(String aRow) {
		return aRow.equals("") ? "" : ",";
	}

	protected String CSVCell(int aValue) {
		return Integer.toString(aValue);
	}

	protected String CSVCell(Timestamp aValue) {
		return CSVCell(aValue.toString());
	}

	/** A cell holding a comma, a quote or a line break is quoted, its quotes doubled. */
	protected String CSVCell(String aValue) {
		if (aValue.indexOf(',') < 0 && aValue.indexOf('"') < 0 && aValue.indexOf('\n') < 0 && aValue.indexOf('\r') < 0)
			return aValue;
		return "\"" + aValue.replace("\"", "\"\"") + "\"";
	}

	protected String iString(int aValue) {
		return Integer.toString(aValue);
	}

	protected String bString(boolean aValue) {
		return aValue ? "true" : "false";
	}
}
