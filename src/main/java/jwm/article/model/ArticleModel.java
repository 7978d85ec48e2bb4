/*
 * Renders one article as an XML element. The base loads the row by id, and the constructor builds
 * the article's parts list, which getElement nests inside the article element after the base
 * attributes and children.
 */
package jwm.article.model;

import jwm.db.DBData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ArticleModel extends ArticleModelBase{
  
	PartModelList  partList=null;
	public ArticleModel(DBData aDbData,Document aDoc,ArticleDataAccessCtrl aCtrl ,int anId) {
		super(aDbData,aDoc,aCtrl,anId);
		partList=new PartModelList(dbData,doc,aCtrl,id);			
  }    
	
  public Element getElement() {
  	Element articleElement=initElement("article");	
		articleElement.appendChild(partList.getElement());  	
		return articleElement;
  }
}
