/*
 * Servlet base that copies the request parameters id, group, search and set into an
 * ArticleDataAccessCtrl. It then asks the subclass to build a data-access model from that control
 * object and returns the subclass's export output. Connections come from the jdbc/article JNDI
 * name. createDataAccessModel must run before export, because subclass export reads the dataAccess
 * field that this method assigns.
 */
package jwm.article;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jwm.article.model.ArticleDataAccessCtrl;
import jwm.db.DBData;
import jwm.db.DataVersionHandler;
import jwm.jsputils.JSPUtils;
import jwm.servletdb.DataAccessServlet;
import jwm.servletdb.DefaultDataVersionHandler;

public abstract class ArticleDataAccessServlet extends DataAccessServlet {
  protected ArticleDataAccess   dataAccess=null;
  public abstract ArticleDataAccess createDataAccessModel(DBData dbData,ArticleDataAccessCtrl ctrl); 
  public abstract String export();
  public abstract String getContentType();
  
  public String getJNDIContext() {
  	return "jdbc/article";
  }

  public DataVersionHandler getVersionHandler(HttpServletRequest
  request) {
    return new DefaultDataVersionHandler(request);
  }

  /**
   * dataAccess is an instance field shared by every request to this servlet, so synchronizing
   * stops one request's export from reading another request's model.
   */
  public synchronized String getResponseData(DBData dbData, HttpServletRequest request,
		HttpServletResponse response)
    throws IOException, ServletException {
    JSPUtils                jspUtils=new JSPUtils(request);
    ArticleDataAccessCtrl ctrl=new ArticleDataAccessCtrl();
		// Only parameters that are present overwrite the control defaults.
		if (request.getParameter("id")!=null) {
				ctrl.articleId=jspUtils.getIntParm("id");
		}		
		if(request.getParameter("group")!=null) {
			ctrl.group=request.getParameter("group");
		}
		if(request.getParameter("search")!=null) {
			// Repeated values are all kept, so ?search=a&search=b gives {"a","b"}.
			ctrl.search=request.getParameterValues("search");
		}
		if(request.getParameter("set")!=null) {
			ctrl.articleSets=request.getParameterValues("set");
		}		
    // Building the model runs all the queries, and export then only serializes the result.
    dataAccess = createDataAccessModel(dbData,ctrl);
		
		dbData.getLog().logEvent("ArticleDataAccessServlet - export()");		
		return export();
  }
}
