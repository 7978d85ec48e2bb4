package jwm.servletdb;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DataVersionHandler;

/** The version handler of a servlet whose data has a single version. */
public class DefaultDataVersionHandler implements DataVersionHandler {

	public DefaultDataVersionHandler(HttpServletRequest request) {
	}
}
