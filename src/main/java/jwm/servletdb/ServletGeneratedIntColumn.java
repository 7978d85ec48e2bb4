package jwm.servletdb;

import jwm.db.DBData;

/** A whole number column whose value the database generates, such as an ID. */
public class ServletGeneratedIntColumn extends ServletIntColumn {

	public ServletGeneratedIntColumn(DBData aDbData, String aColumnName, String aTableName, String aFieldName) {
		super(aDbData, aColumnName, aTableName, aFieldName);
	}
}
