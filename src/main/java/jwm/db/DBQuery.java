package jwm.db;

import java.util.ArrayList;

/**
 * The WHERE conditions of a search, joined by AND or by OR, and the tables that they name.
 */
public class DBQuery {
	public final static int AND = 0;
	public final static int OR = 1;

	private int logic;
	private String conditions = "";
	private ArrayList<String> tableNames = new ArrayList<String>();

	public DBQuery(int aLogic) {
		logic = aLogic;
	}

	public void add(String aTableName, String aCondition) {
		if (!isNull())
			conditions += (logic == OR ? " OR " : " AND ");
		conditions += "(" + aCondition + ")";
		if (!tableNames.contains(aTableName))
			tableNames.add(aTableName);
	}

	public boolean isNull() {
		return conditions.equals("");
	}

	public String getTableNameString() {
		return String.join(", ", tableNames);
	}

	public String toString() {
		return conditions;
	}
}
