package jwm.servletdb;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBData;
import jwm.db.DBRecord;
import jwm.db.DBRecordList;

/**
 * A record list that can also be built from a multi-row form: each value of parmName is the id of
 * one row, whose fields are named label + id + field name.
 */
public abstract class ServletRecordList extends DBRecordList {

	public ServletRecordList(DBData aDbData) {
		super(aDbData);
	}

	public ServletRecordList(DBData aDbData, HttpServletRequest request, String label, String parmName) {
		super(aDbData);
		String ids[] = request.getParameterValues(parmName);
		for (int i = 0; ids != null && i < ids.length; i++) {
			int id = Integer.parseInt(ids[i]);
			add(getRecordInstance(aDbData, request, label + id, id));
		}
	}

	public abstract DBRecord getRecordInstance(DBData aDbData, HttpServletRequest request, String label, int aId);
}
