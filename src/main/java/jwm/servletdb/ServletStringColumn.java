/*
 * Holds one text column's value, taken from a form as given or from a result set by the column's
 * short name; a database NULL becomes the empty string, so a read never leaves the value null.
 */
package jwm.servletdb;

import java.sql.ResultSet;
import java.sql.SQLException;

import jwm.db.DBColumn;
import jwm.db.DBData;

/** A text column; "" until set, also when the database holds NULL. */
public class ServletStringColumn extends DBColumn {
	private String value = "";

	public ServletStringColumn(DBData aDbData, String aColumnName, String aTableName, String aFieldName) {
		super(aDbData, aColumnName, aTableName, aFieldName);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String aValue) {
		value = aValue;
	}

	public void populateFromString(String aValue) {
		value = aValue;
	}

	public void populateFromResultSet(ResultSet aResultSet) throws SQLException {
		String result = aResultSet.getString(getResultName());
		value = result == null ? "" : result;
	}

	protected String getValueString() {
		return value;
	}
}
