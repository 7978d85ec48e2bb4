package jwm.db;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One column of a record: its name as COLNAME holds it ("ARTICLE.TITLE"), its table, the field
 * name that forms and searches use ("title"), and its value.
 */
public abstract class DBColumn {
	protected String columnName;
	protected String tableName;
	protected String fieldName;

	public DBColumn(DBData aDbData, String aColumnName, String aTableName, String aFieldName) {
		columnName = aColumnName;
		tableName = aTableName;
		fieldName = aFieldName;
	}

	public String getFieldName() {
		return fieldName;
	}

	/** The column's name in a result set: COLNAME without its table. */
	protected String getResultName() {
		return columnName.substring(columnName.lastIndexOf('.') + 1);
	}

	public abstract void populateFromString(String aValue);

	public abstract void populateFromResultSet(ResultSet aResultSet) throws SQLException;

	protected abstract String getValueString();

	public String toString() {
		return columnName + "=\"" + getValueString() + "\";";
	}
}
