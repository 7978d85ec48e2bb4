/*
 * Opens an H2 database in memory whose schema comes from article.sql, then inserts each given
 * VALUES tuple into ARTICLE in the listed column order.
 */
package jwm.article;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import jwm.db.DBData;

/** A private H2 database in memory, made from article.sql, holding the given rows. */
class TestDatabase {
	/**
	 * An unnamed mem: URL gives each connection a database of its own, so each test starts from
	 * only the rows it inserts.
	 */
	static final String URL = "jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:/article.sql'";

	static DBData open(String... anInserts) throws SQLException {
		DBData dbData = new DBData(DriverManager.getConnection(URL, "sa", ""));
		try (Statement statement = dbData.getConnection().createStatement()) {
			for (int i = 0; i < anInserts.length; i++) {
				statement.execute("INSERT INTO ARTICLE (ID, TITLE, AUTHOR, OWNERTYPE, OWNERID, NDX, TAGS, ARTICLEGROUP, PUBDATE, CONTENT) VALUES "
						+ anInserts[i]);
			}
		}
		return dbData;
	}
}
