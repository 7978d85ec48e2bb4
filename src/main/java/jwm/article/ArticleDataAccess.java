/*
 * Abstract export model that keeps the request's control object and the article sets built from
 * it. Subclasses supply export. Every database query runs inside the constructor, because that is
 * where articleSets is built, and it uses the doc inherited from DataAccess.
 */
package jwm.article;

import jwm.article.model.ArticleDataAccessCtrl;
import jwm.article.model.ArticleModelListSet;
import jwm.db.DBData;
import jwm.db.DataAccess;

public abstract class ArticleDataAccess extends DataAccess {
  protected ArticleDataAccessCtrl view=null;
	public void setView(ArticleDataAccessCtrl aView) { view=aView; }	
	public ArticleDataAccessCtrl getView() { return view; }		
  public abstract String export();
	
  protected ArticleModelListSet articleSets=null;

  public ArticleDataAccess(DBData dbData,
                           ArticleDataAccessCtrl anArticleDataAccessCtrl) {
    super(dbData);    
		view = anArticleDataAccessCtrl;
		dbData.getLog().logEvent("ArticleDataAccess constructor");
    // This needs doc from the super constructor, and view must already be assigned, since the set
    // reads its filters from this control object.
    articleSets = new ArticleModelListSet(dbData, doc, view);
  }  
}
