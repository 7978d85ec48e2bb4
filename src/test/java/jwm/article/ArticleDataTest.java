/*
 * Exercises the article records and lists against a fresh in-memory database seeded with four rows
 * for each test, checking loading by id and by criteria, NULL handling, failing queries, searches
 * and record filling driven by a mocked request, CSV output and text dumps.
 */
package jwm.article;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jwm.article.db.ArticleDBRecordBase;
import jwm.article.db.ArticleDBRecordListBase;
import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;

class ArticleDataTest {
	private DBData dbData;
	private HttpServletRequest request = mock(HttpServletRequest.class);

	@BeforeEach
	void open() throws Exception {
		// Rows 1, 2 and 4 belong to owner 7 and row 3 to owner 8; rows 2 to 4 leave PUBDATE and
		// CONTENT NULL, and row 4's doubled quotes store the title O'Brien's apples.
		dbData = TestDatabase.open(
				"(1, 'Apples', 'Ann', -1, 7, 0, 'fruit', 'food', TIMESTAMP '2026-01-02 03:04:05', 'Red, green')",
				"(2, 'Bananas', 'Bob', -1, 7, 0, 'fruit', 'food', NULL, NULL)",
				"(3, 'Apple pie', 'Ann', -1, 8, 0, 'cake', 'food', NULL, NULL)",
				"(4, 'O''Brien''s apples', 'Cy', -1, 7, 0, 'fruit', 'food', NULL, NULL)");
	}

	@AfterEach
	void close() throws Exception {
		dbData.getConnection().close();
	}

	/**
	 * Joins the titles with |, so one assertion checks both which records came back and their
	 * order; each element must be an Article.
	 */
	private static String titles(DBRecord[] aList) {
		String titles = "";
		for (int i = 0; i < aList.length; i++) {
			titles += (i > 0 ? "|" : "") + ((Article) aList[i]).getTitle();
		}
		return titles;
	}

	@Test
	void queryListsRowsInOrderAndLoadsOneById() {
		// TITLE DESC over the three owner-7 rows gives O'Brien's apples, Bananas, Apples; Apple
		// pie is owner 8 and left out.
		assertEquals("O'Brien's apples|Bananas|Apples", titles(new ArticleList(dbData, "OWNERID = 7", "TITLE DESC").getRecordList()));

		Article article = new Article(dbData, 1);
		assertEquals("Ann", article.getAuthor());
		assertEquals(7, article.getOwnerId());
		assertEquals(Timestamp.valueOf("2026-01-02 03:04:05"), article.getPubDate());
		assertEquals("Red, green", article.getContent());
	}

	@Test
	void nullColumnsReadAsEmptyTextAndCurrentTime() {
		// Taken before the load: a NULL PUBDATE is expected to become the time of reading, which
		// can only be at or after this mark.
		long before = System.currentTimeMillis();
		Article article = new Article(dbData, 2);
		assertEquals("", article.getContent());
		assertTrue(article.getPubDate().getTime() >= before);
	}

	@Test
	void failedQueryThrowsRatherThanGivingAnEmptyList() {
		assertThrows(RuntimeException.class, () -> new ArticleList(dbData, "NOSUCHCOLUMN = 1", ""));
	}

	@Test
	void searchFormJoinsFieldsByLogicWithinTheQualifier() {
		when(request.getParameter("s_title")).thenReturn("Apple");
		when(request.getParameter("s_author")).thenReturn("Ann");
		// With AND both LIKE conditions must hold; Apple pie matches both but is owner 8, so only
		// Apples remains.
		assertEquals("Apples", titles(new ArticleDBRecordListBase("ARTICLE", dbData, request, "s_", ArticleDBRecordBase.OWNERID, 7, DBQuery.AND).getRecordList()));
		// Now title Banana OR author Ann: owner 7 gives Apples by author and Bananas by title, and
		// owner -1 is expected to lift the owner limit, adding Apple pie by author.
		when(request.getParameter("s_title")).thenReturn("Banana");
		assertEquals("Apples|Bananas", titles(new ArticleDBRecordListBase("ARTICLE", dbData, request, "s_", ArticleDBRecordBase.OWNERID, 7, DBQuery.OR).getRecordList()));
		assertEquals("Apples|Bananas|Apple pie", titles(new ArticleDBRecordListBase("ARTICLE", dbData, request, "s_", ArticleDBRecordBase.OWNERID, -1, DBQuery.OR).getRecordList()));

		// The quote in O'Brien reaches SQL doubled by buildFieldQuery, and the empty author adds
		// no condition, so the title alone picks row 4.
		when(request.getParameter("s_title")).thenReturn("O'Brien");
		when(request.getParameter("s_author")).thenReturn("");
		assertEquals("O'Brien's apples", titles(new ArticleDBRecordListBase("ARTICLE", dbData, request, "s_", ArticleDBRecordBase.OWNERID, 7, DBQuery.AND).getRecordList()));

		// A request with no search values is expected to give no records, not every row of the
		// owner.
		assertEquals(0, new ArticleDBRecordListBase("ARTICLE", dbData, mock(HttpServletRequest.class), "s_", ArticleDBRecordBase.OWNERID, 7, DBQuery.AND).getRecordList().length);
	}

	@Test
	void formFieldsFillTheRecordAndKeepTheGivenId() {
		when(request.getParameter("title")).thenReturn("Plain");
		when(request.getParameter("f_title")).thenReturn("Labelled");
		when(request.getParameter("f_ownerType")).thenReturn("15");
		when(request.getParameter("f_pubDate")).thenReturn("2026-03-04 05:06:07");
		assertEquals("Plain", new Article(dbData, request).getTitle());
		Article labelled = new Article(dbData, request, "f_");
		assertEquals("Labelled", labelled.getTitle());
		assertEquals(15, labelled.getOwnerType());
		assertEquals(Timestamp.valueOf("2026-03-04 05:06:07"), labelled.getPubDate());
		// The given id 5 is expected to win while the title still comes from the f_ parameters.
		Article withId = new Article(dbData, request, "f_", 5);
		assertEquals(5, withId.getId());
		assertEquals("Labelled", withId.getTitle());

		Hashtable fields = new Hashtable();
		fields.put("h_author", "Dee");
		fields.put("h_ndx", "3");
		ArticleDBRecordBase fromTable = new ArticleDBRecordBase(dbData, fields, "h_");
		assertEquals("Dee", fromTable.getAuthor());
		assertEquals(3, fromTable.getNdx());
	}

	@Test
	void multiRowFormGivesOneRecordPerRow() {
		// Each rowId value names one form row whose fields carry the label row plus that id, so
		// row4title and row9title fill two records in that order.
		when(request.getParameterValues("rowId")).thenReturn(new String[] { "4", "9" });
		when(request.getParameter("row4title")).thenReturn("Four");
		when(request.getParameter("row9title")).thenReturn("Nine");
		DBRecord[] rows = new ArticleDBRecordListBase(dbData, request, "row", "rowId").getRecordList();
		assertEquals("Four|Nine", titles(rows));
		assertEquals(9, ((Article) rows[1]).getId());
	}

	@Test
	void arrayFillsMappedColumnsAndSkipsMinusOne() {
		// Values pair with columns by position; -1 skips its value, and the empty string for NDX
		// is expected to leave it at 0.
		Article article = new Article(dbData, new String[] { "7", "skipped", "Hi", "" }, new int[] { Article.ID, -1, Article.TITLE, Article.NDX });
		assertEquals(7, article.getId());
		assertEquals("Hi", article.getTitle());
		assertEquals("", article.getAuthor());
		assertEquals(0, article.getNdx());
	}

	@Test
	void csvHeaderAndRowShowTheViewsFieldsInOneOrder() {
		ArticleView view = new ArticleView(request);
		view.showId = true;
		view.showTitle = true;
		view.showContent = true;
		Article article = new Article(dbData, 1);
		article.setTitle("Say \"hi\"");
		assertEquals("id_2,title_2,content_2", article.toCSVHeaderString(view, 2));
		assertEquals("id,title,content", article.toCSVHeaderString(view, -1));
		// CSVCell quotes the title for its quotes, which it doubles, and the content for its
		// comma; the id needs no quoting.
		assertEquals("1,\"Say \"\"hi\"\"\",\"Red, green\"", article.toCSVString(view));
	}

	@Test
	void dumpsListEveryFieldAndCreateStatementGoesToTheLog() {
		Article article = new Article(dbData, 1);
		article.setTitle("Changed");
		String dump = article.toString("> ");
		assertTrue(dump.contains("\n>     title (ARTICLE.TITLE) -- localVar=\"Changed\";  ARTICLE.TITLE=\"Changed\";"), dump);
		assertTrue(dump.contains("\n>     pubDate (ARTICLE.PUBDATE) -- localVar=\"2026-01-02 03:04:05.0\";  ARTICLE.PUBDATE=\"2026-01-02 03:04:05.0\";"), dump);
		assertTrue(dump.contains("content (ARTICLE.CONTENT) -- localVar=\"Red, green\";  ARTICLE.CONTENT=\"Red, green\";"), dump);
		assertEquals(dump.substring(dump.indexOf("Article Object:")).replace("> ", ""), article.exportSQLInsertStatement());

		String[] logged = { "" };
		Handler handler = new Handler() {
			public void publish(LogRecord aRecord) {
				logged[0] += aRecord.getMessage() + "\n";
			}
			public void flush() {
			}
			public void close() {
			}
		};
		// The create statement is expected on DBRecord's logger, which is shared by name, so the
		// handler is removed in finally to keep it out of later tests.
		Logger.getLogger(DBRecord.class.getName()).addHandler(handler);
		try {
			article.getSQLCreateStatement();
		} finally {
			Logger.getLogger(DBRecord.class.getName()).removeHandler(handler);
		}
		assertTrue(logged[0].startsWith("DROP TABLE ARTICLE;\nCREATE TABLE ARTICLE ( ID integer, TITLE char,"), logged[0]);
	}
}
