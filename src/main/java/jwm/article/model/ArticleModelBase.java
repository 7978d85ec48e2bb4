package jwm.article.model;

import jwm.article.Article;
import jwm.db.DBData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ArticleModelBase extends Article {
	protected Document doc;
	protected ArticleDataAccessCtrl ctrl=null;
	public ArticleModelBase(DBData aDbData,Document aDoc,ArticleDataAccessCtrl aCtrl ,int anId) {
		super(aDbData,anId);	
		doc=aDoc;
		ctrl=aCtrl;
	}    
	protected Element initElement(String tag){
		// Elements must come from the same doc that callers append them to, since DOM nodes belong
		// to the document that created them.
		Element  articleElement=doc.createElement(tag);
		articleElement.setAttribute("id", Integer.toString(id));	
		articleElement.setAttribute("title", title);	
		articleElement.setAttribute("author", author);
		articleElement.setAttribute("group", articleGroup);	
		Element  tagsElement=doc.createElement("tags");
		tagsElement.appendChild(doc.createTextNode(tags));
		articleElement.appendChild(tagsElement);
		Element  copyrightElement=doc.createElement("copyright");
		copyrightElement.appendChild(doc.createCDATASection(copyright));
		articleElement.appendChild(copyrightElement);		
		return articleElement;
	}
}
