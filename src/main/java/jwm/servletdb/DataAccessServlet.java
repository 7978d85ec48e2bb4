/*
 * Serves GET requests by looking up a DataSource through JNDI, opening one connection, wrapping it
 * in a fresh DBData and asking the subclass for the body text, then setting the content type and
 * UTF-8 encoding and writing that text. The connection is closed when the inner try ends, also
 * when getResponseData throws.
 */
package jwm.servletdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import jwm.db.DBData;

/**
 * Answers a GET with getResponseData's text, read on a connection from the DataSource bound at
 * java:comp/env/ + getJNDIContext(), which is closed after the request.
 */
public abstract class DataAccessServlet extends HttpServlet {

	public abstract String getJNDIContext();

	public abstract String getContentType();

	public abstract String getResponseData(DBData dbData, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			DataSource dataSource = (DataSource) new InitialContext().lookup("java:comp/env/" + getJNDIContext());
			try (Connection connection = dataSource.getConnection()) {
				// The headers are set only after the text is built, so a failing getResponseData
				// leaves content type, encoding and body unset here.
				String data = getResponseData(new DBData(connection), request, response);
				response.setContentType(getContentType());
				response.setCharacterEncoding("UTF-8");
				response.getWriter().write(data);
			}
		} catch (NamingException | SQLException e) {
			throw new ServletException(e);
		}
	}
}
