package jwm.db;

import java.sql.Connection;

/**
 * One request's database connection and its log, handed to every record and list built for it.
 */
public class DBData {
	private Connection connection;
	private EventLog log = new EventLog("jwm.db");

	public DBData(Connection aConnection) {
		connection = aConnection;
	}

	public Connection getConnection() {
		return connection;
	}

	public EventLog getLog() {
		return log;
	}
}
