/*
 * Builds a list of ArticleModel objects for one article set and renders it as an articles element.
 * The constructor chosen decides the query: a single article by id, articles filtered by group and
 * search terms, or articles tagged with one set name. Each matching row is then reloaded by id as
 * a full ArticleModel, together with its parts.
 */
package jwm.article.model;

import jwm.article.Article;
import jwm.article.ArticleList;
import jwm.article.db.ArticleDBRecordListBase;
import jwm.db.DBData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ArticleModelList extends ArticleDBRecordListBase{
  
	private Document doc;
	private ArticleDataAccessCtrl ctrl=null;
	
  private String name="";
	public ArticleModelList(DBData dbData,Document aDoc,ArticleDataAccessCtrl aCtrl) {
		super(dbData);
		doc=aDoc;
		ctrl=aCtrl;
		// articleId defaults to -1, so any id of 0 or more selects the single-article query.
		if(aCtrl.articleId>-1){  // single article by id
			buildArticleModelList(new ArticleList(dbData,ctrl.articleId));		
		} else {			
			// This query always requires OWNERTYPE = -1 AND OWNERID = -1, so rows with other
			// owners are excluded, such as the parts that PartModelList fetches with owner type
			// 15.
			buildArticleModelList(new ArticleList(dbData,-1,-1,ctrl.group,ctrl.search,""));  // all articles by group and search
		}		
  }
	
	public ArticleModelList(DBData dbData,Document aDoc,ArticleDataAccessCtrl aCtrl,int aSetNdx,boolean signatureFlag) {
		super(dbData);
		doc=aDoc;
		ctrl=aCtrl;
		// aSetNdx must be a valid index into ctrl.articleSets. The set name is also kept so that
		// getElement can label the list.
		buildArticleModelList(new ArticleList(dbData,-1,-1,ctrl.group,ctrl.articleSets[aSetNdx],""));  // all articles by group and set tag
		name=ctrl.articleSets[aSetNdx];
  }	
  

	public ArticleModelList(DBData dbData,Document aDoc,ArticleDataAccessCtrl aCtrl,int anId) {
		super(dbData);
		doc=aDoc;				
  }  
	/**
	 * Each row found is loaded again by id into an ArticleModel, so every article costs one more
	 * row query plus its parts query.
	 */
	private void buildArticleModelList(ArticleList articleList){
		// Starts from an empty Article array, which add then grows one model at a time.
		recordList=getListInstance(0);		
		for(int i=0;i<articleList.getRecordList().length;i++){
				Article   article=(Article)articleList.getRecordList()[i];
				add(new ArticleModel(dbData,doc,ctrl,article.getId()));
		}			
	}
  
  public Element getElement() {
  	Element  articleListElement=doc.createElement("articles");		
		// setname stays empty unless the list was built from a set tag.
		articleListElement.setAttribute("setname", name);	
		for(int i=0;i<recordList.length;i++){
			ArticleModel    article=(ArticleModel)recordList[i];
			articleListElement.appendChild(article.getElement());
		}
		return articleListElement;
  }
}
