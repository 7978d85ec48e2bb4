package jwm.servletdb;

import java.sql.ResultSet;
import java.sql.SQLException;

import jwm.db.DBColumn;
import jwm.db.DBData;

/** A whole number column; 0 until set, also when the database holds NULL. */
public class ServletIntColumn extends DBColumn {
	private int value;

	public ServletIntColumn(DBData aDbData, String aColumnName, String aTableName, String aFieldName) {
		super(aDbData, aColumnName, aTableName, aFieldName);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int aValue) {
		value = aValue;
	}

	/** An empty string leaves the value as it was. */
	public void populateFromString(String aValue) {
		if (!aValue.trim().equals(""))
			value = Integer.parseInt(aValue.trim());
	}

	public void populateFromResultSet(ResultSet aResultSet) throws SQLException {
		value = aResultSet.getInt(getResultName());
	}

	protected String getValueString() {
		return Integer.toString(value);
	}
}
