package jwm.servletdb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import jwm.db.DBColumn;
import jwm.db.DBData;

/**
 * A date and time column; the current time until set, also when the database holds NULL. Text is
 * read as "yyyy-mm-dd hh:mm:ss[.f]".
 */
public class ServletTimestampColumn extends DBColumn {
	private Timestamp value = new Timestamp(System.currentTimeMillis());

	public ServletTimestampColumn(DBData aDbData, String aColumnName, String aTableName, String aFieldName) {
		super(aDbData, aColumnName, aTableName, aFieldName);
	}

	public Timestamp getValue() {
		return value;
	}

	public void setValue(Timestamp aValue) {
		value = aValue;
	}

	/** An empty string leaves the value as it was. */
	public void populateFromString(String aValue) {
		if (!aValue.trim().equals(""))
			value = Timestamp.valueOf(aValue.trim());
	}

	public void populateFromResultSet(ResultSet aResultSet) throws SQLException {
		Timestamp result = aResultSet.getTimestamp(getResultName());
		value = result == null ? new Timestamp(System.currentTimeMillis()) : result;
	}

	protected String getValueString() {
		return value.toString();
	}
}
