/*
 * XML export model: export appends the article-sets element to the inherited document and then
 * serializes it with toXML.
 */
package jwm.article;

import jwm.article.model.ArticleDataAccessCtrl;
import jwm.db.DBData;

public class ArticleXMLDataAccess extends ArticleDataAccess {
	
	public ArticleXMLDataAccess(DBData dbData, ArticleDataAccessCtrl aArticleDataAccessCtrl) {
		super(dbData, aArticleDataAccessCtrl);
  }
  
  public String export() {
		// Calling export twice would try to add a second document element, which DOM does not
		// allow.
		buildDOM();
    return super.toXML();
  }
   
  public void buildDOM() {
		// add set here
		doc.appendChild(articleSets.getElement());
  }
}
