package jwm.jsputils;

import javax.servlet.http.HttpServletRequest;

/** Reads a request's parameters. */
public class JSPUtils {
	private HttpServletRequest request;

	public JSPUtils(HttpServletRequest aRequest) {
		request = aRequest;
	}

	/** The parameter as an int, or -1 when it is missing or not a whole number. */
	public int getIntParm(String aName) {
		String value = request.getParameter(aName);
		if (value == null)
			return -1;
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
