package jwm.servletdb;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;

/**
 * A record that can also be filled from a form, or from a Hashtable keyed like one: the value
 * named label + field name goes to each column that has one, and the other values stay.
 */
public abstract class ServletRecord extends DBRecord {

	public ServletRecord(DBData aDbData) {
		super(aDbData);
	}

	public void populateObject(HttpServletRequest request, String label) {
		refreshColumnObjects();
		for (int i = 0; i < dbColumns.length; i++) {
			String value = request.getParameter(label + dbColumns[i].getFieldName());
			if (value != null)
				dbColumns[i].populateFromString(value);
		}
		refreshLocalVariables();
	}

	public void populateObject(Hashtable aHashtable, String label) {
		refreshColumnObjects();
		for (int i = 0; i < dbColumns.length; i++) {
			Object value = aHashtable.get(label + dbColumns[i].getFieldName());
			if (value != null)
				dbColumns[i].populateFromString(value.toString());
		}
		refreshLocalVariables();
	}

	/**
	 * Adds "aTableName.fieldName LIKE '%value%'" to aDBQuery when the request holds a value for
	 * label + fieldName. The condition is pasted into SQL text, so its single quotes are doubled.
	 */
	public static void buildFieldQuery(String aTableName, DBQuery aDBQuery, HttpServletRequest request, String fieldName, String label) {
		String value = request.getParameter(label + fieldName);
		if (value != null && !value.equals(""))
			aDBQuery.add(aTableName, aTableName + "." + fieldName + " LIKE '%" + value.replace("'", "''") + "%'");
	}
}
