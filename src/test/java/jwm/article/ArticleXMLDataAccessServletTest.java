/*
 * Runs ArticleXMLDataAccessServlet against a seeded in-memory database and reads the returned XML
 * through XPath, covering single articles with their ordered parts, group, search and set filters,
 * a non-numeric id, two overlapping requests, and a full GET through a mocked JNDI context.
 */
package jwm.article;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.spi.NamingManager;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import jwm.db.DBData;
import jwm.db.EventLog;

class ArticleXMLDataAccessServletTest {
	private DBData dbData;
	private HttpServletRequest request = mock(HttpServletRequest.class);
	private Document feed;

	@BeforeEach
	void open() throws Exception {
		// Rows 10 to 12 carry NDX 2, 1, 3, stored out of order, so the expected part order Plant,
		// Pick, Eat shows the parts are sorted by NDX.
		dbData = TestDatabase.open(
				"(1, 'Apples', 'Ann', -1, -1, 0, 'fruit red', 'food', NULL, NULL)",
				"(2, 'Bikes', 'Bob', -1, -1, 0, 'sport', 'sport', NULL, NULL)",
				"(3, 'Cherries', 'Cy', -1, -1, 0, 'fruit red', 'garden', NULL, NULL)",
				"(10, 'Pick', '', 15, 1, 2, '', '', NULL, 'Then pick them.')",
				"(11, 'Plant', '', 15, 1, 1, '', '', NULL, 'Plant <apples> first.')",
				"(12, 'Eat', '', 15, 1, 3, '', '', NULL, 'Last, eat.')");
	}

	@AfterEach
	void close() throws Exception {
		dbData.getConnection().close();
	}

	/**
	 * Stubs both the single-value and the multi-value lookup, and getParameter answers with the
	 * first value.
	 */
	private void get(String aName, String... aValues) {
		when(request.getParameter(aName)).thenReturn(aValues[0]);
		when(request.getParameterValues(aName)).thenReturn(aValues);
	}

	private String read(String anXPath) throws Exception {
		// The feed is built and parsed once, on the first read, so every stub must be in place
		// before it.
		if (feed == null) {
			String xml = new ArticleXMLDataAccessServlet().getResponseData(dbData, request, null);
			feed = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		}
		return XPathFactory.newInstance().newXPath().evaluate(anXPath, feed);
	}

	@Test
	void idGivesOneArticleWithItsPartsInOrder() throws Exception {
		get("id", "1");
		assertEquals("1", read("count(/articleSets/articles/article)"));
		assertEquals("Apples|Ann|food|fruit red", read("concat(//article/@title, '|', //article/@author, '|', //article/@group, '|', //article/tags)"));
		assertEquals("3", read("//article/parts/@count"));
		assertEquals("Plant|Pick|Eat", read("concat(//part[1]/@title, '|', //part[2]/@title, '|', //part[3]/@title)"));
		assertEquals("Plant <apples> first.", read("//part[1]/content"));
		assertEquals("true false", read("concat(//part[1]/@selected, ' ', //part[2]/@selected)"));
		assertEquals("false true", read("concat(//part[1]/@next, ' ', //part[2]/@next)"));
	}

	@Test
	void groupAndSearchChooseTopLevelArticles() throws Exception {
		get("group", "o");
		get("search", "red", "sport");
		// Group o is expected to keep food and sport but not garden, and the search values red or
		// sport then pick Apples and Bikes, dropping Cherries.
		assertEquals("Apples|Bikes", read("concat((//article)[1]/@title, '|', (//article)[2]/@title)"));
		assertEquals("2", read("count(//article)"));
	}

	@Test
	void noParametersGiveAllTopLevelArticles() throws Exception {
		assertEquals("3", read("count(/articleSets/articles/article)"));
	}

	@Test
	void eachSetIsOneArticlesElement() throws Exception {
		get("set", "fruit", "sport");
		assertEquals("fruit:2 sport:1", read("concat(//articles[1]/@setname, ':', count(//articles[1]/article), ' ', //articles[2]/@setname, ':', count(//articles[2]/article))"));
	}

	@Test
	void idThatIsNoNumberStillGetsAFeed() throws Exception {
		get("id", "abc");
		// A non-numeric id is expected to be ignored, falling back to all three top-level articles
		// rather than failing.
		assertEquals("3", read("count(//articles/article)"));
	}

	/** The request's DBData, whose log runs anAction when the servlet logs its export. */
	private DBData onExport(Callable<Boolean> anAction) {
		// Overrides only the one-argument logEvent and runs the action when the message ends with
		// export(), giving the test a point at which to pause a request.
		EventLog log = new EventLog("test") {
			public void logEvent(String aMessage) {
				try {
					if (aMessage.endsWith("export()"))
						anAction.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		return new DBData(dbData.getConnection()) {
			public EventLog getLog() {
				return log;
			}
		};
	}

	@Test
	void concurrentRequestsEachGetTheirOwnArticle() throws Exception {
		ArticleXMLDataAccessServlet servlet = new ArticleXMLDataAccessServlet();
		CountDownLatch firstBuilt = new CountDownLatch(1);
		CountDownLatch secondBuilt = new CountDownLatch(1);
		get("id", "1");
		HttpServletRequest second = mock(HttpServletRequest.class);
		when(second.getParameter("id")).thenReturn("2");
		// The request for id 1 runs on its own thread and blocks at its export until the second
		// request has exported, so both are in progress at once; the await gives up after one
		// second instead of hanging.
		FutureTask<String> first = new FutureTask<>(() -> servlet.getResponseData(onExport(() -> {
			firstBuilt.countDown();
			return secondBuilt.await(1, TimeUnit.SECONDS);
		}), request, null));
		new Thread(first).start();
		firstBuilt.await();
		String secondXml = servlet.getResponseData(onExport(() -> {
			secondBuilt.countDown();
			return true;
		}), second, null);
		// Were the article kept in a field shared by the servlet, the first feed would show Bikes;
		// each feed is expected to hold only its own title.
		assertTrue(first.get().contains("title=\"Apples\""), first.get());
		assertTrue(secondXml.contains("title=\"Bikes\""), secondXml);
	}

	@Test
	void getLooksUpTheDataSourceAndWritesTheFeed() throws Exception {
		JdbcDataSource dataSource = new JdbcDataSource();
		// A named in-memory database with DB_CLOSE_DELAY=-1 outlives its connections, so the
		// servlet's own connection sees the schema from article.sql.
		dataSource.setURL("jdbc:h2:mem:servlet;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:/article.sql'");
		Context context = mock(Context.class);
		when(context.lookup("java:comp/env/jdbc/article")).thenReturn(dataSource);
		// Makes every new InitialContext return the mocked context; a JVM lets this builder be set
		// only once.
		NamingManager.setInitialContextFactoryBuilder(anEnvironment -> anotherEnvironment -> context);
		HttpServletResponse response = mock(HttpServletResponse.class);
		StringWriter body = new StringWriter();
		when(response.getWriter()).thenReturn(new PrintWriter(body));

		when(request.getMethod()).thenReturn("GET");
		// Calling service with method GET routes through HttpServlet to doGet.
		new ArticleXMLDataAccessServlet().service((javax.servlet.ServletRequest) request, response);
		verify(response).setContentType("application/xml");
		verify(response).setCharacterEncoding("UTF-8");
		assertTrue(body.toString().endsWith("<articleSets><articles setname=\"\"/></articleSets>"), body.toString());
	}
}
