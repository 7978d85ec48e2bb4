/*
 * Concrete servlet that serves articles as application/xml. It creates an ArticleXMLDataAccess for
 * each request and delegates export to it.
 */
package jwm.article;

import jwm.article.model.ArticleDataAccessCtrl;
import jwm.db.DBData;

public class ArticleXMLDataAccessServlet extends ArticleDataAccessServlet {

  public String getContentType() {
    return "application/xml";
  }

  public ArticleDataAccess createDataAccessModel(DBData dbData,
                         ArticleDataAccessCtrl ctrl) {
    return new ArticleXMLDataAccess(dbData, ctrl);
  }
  
  public String export(){
  	// dataAccess was assigned by getResponseData just before this call within the same
  	// synchronized request.
  	return dataAccess.export();
  }
}
