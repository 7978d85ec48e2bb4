/*
 * Groups article lists under one articleSets element. It holds one ArticleModelList per requested
 * set tag, or a single list chosen by id or by group and search when no sets were requested.
 * getElement appends each list's element in request order.
 */
package jwm.article.model;

import java.util.ArrayList;

import jwm.db.DBData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ArticleModelListSet {
	
	private Document doc;
	private ArticleDataAccessCtrl ctrl=null;
	
	private ArticleModelList[]  articleListSet=new ArticleModelList[1];  // default article set when tags undefined

	public ArticleModelListSet(DBData dbData,Document aDoc,ArticleDataAccessCtrl anArticleDataAccessCtrl){
		ctrl=anArticleDataAccessCtrl;    
		doc=aDoc;
		ArrayList<ArticleModelList>   articleLists=new ArrayList<ArticleModelList>();   	 
			
		// ctrl.articleSets must be non-null here, and the control constructor starts it as an
		// empty array.
		dbData.getLog().logEvent("articleSets.length "+ctrl.articleSets.length);   
		if(ctrl.articleSets.length > 0 ){	  
			for(int i=0;i<ctrl.articleSets.length;i++){  // iterate through sets and create list of sets	     
				articleLists.add(new ArticleModelList(dbData,doc,ctrl,i,true));
			}	
		} else {
			articleLists.add(new ArticleModelList(dbData,doc,ctrl));
		}			
		// toArray fills the one-slot array only when exactly one list exists and otherwise
		// allocates one of the right size. At least one list is always added, so no null slot is
		// left.
		articleListSet=articleLists.toArray(articleListSet);   		   	
	} 
  
  public Element getElement() {
  	Element  articleListSetElement=doc.createElement("articleSets");
		for(int i=0;i<articleListSet.length;i++){
			articleListSetElement.appendChild(articleListSet[i].getElement());
		}
		return articleListSetElement;
  }
}
