package jwm.db;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The log of the records, lists and servlets, written through java.util.logging. Level 0 is an
 * ordinary event (FINE), and level 9 is detail (FINEST).
 */
public class EventLog {
	private Logger logger;

	public EventLog(String aName) {
		logger = Logger.getLogger(aName);
	}

	public void logEvent(String aMessage) {
		logEvent(0, aMessage);
	}

	public void logEvent(int aLevel, String aMessage) {
		logger.log(aLevel >= 9 ? Level.FINEST : Level.FINE, aMessage);
	}
}
