/*
 * Loads the parts of one article, meaning rows with OWNERTYPE 15 and OWNERID equal to the article
 * id, ordered by NDX ascending. It renders them as a parts element with a count attribute. Each
 * part row is reloaded by id as a PartModel so it can work out its selected, prev and next flags.
 */
package jwm.article.model;

import jwm.article.Article;
import jwm.article.ArticleList;
import jwm.article.db.ArticleDBRecordListBase;
import jwm.db.DBData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PartModelList extends ArticleDBRecordListBase{
  
	private Document doc;
	private ArticleDataAccessCtrl ctrl=null;
	
	public PartModelList(DBData dbData,Document aDoc,ArticleDataAccessCtrl aCtrl,int anId) {
		super(dbData);
		doc=aDoc;
		ctrl=aCtrl;
  	// An empty group and an empty search array add no filters, leaving only the owner match and
  	// the NDX ordering.
  	buildPartModelList(new ArticleList(dbData,15,anId,"",new String[]{},"NDX ASC"));
  }
  
	private void buildPartModelList(ArticleList articleList){
		recordList=getListInstance(0);		
		for(int i=0;i<articleList.getRecordList().length;i++){
				Article   article=(Article)articleList.getRecordList()[i];
				add(new PartModel(dbData,doc,ctrl,article.getId()));
		}			
	}
  
  public Element getElement() {
  	Element  partListElement=doc.createElement("parts");		
		// count equals the number of part elements appended below, so three parts give count="3".
		partListElement.setAttribute("count", Integer.toString(recordList.length));	
		for(int i=0;i<recordList.length;i++){
			PartModel    part=(PartModel)recordList[i];
			partListElement.appendChild(part.getElement());
		}
		return partListElement;
  }
}
