/*
 * Renders one article part as a part element. The base loads the row by id, and the constructor
 * compares the part's ndx with the requested part index to mark it selected, next or prev. With
 * selectedPartNdx 1, ndx 1 is selected, ndx 2 is next and ndx 0 is prev.
 */
package jwm.article.model;

import jwm.db.DBData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PartModel extends ArticleModelBase{
	boolean selected=false;
	boolean prev=false;
	boolean next=false;
	
	public PartModel(DBData aDbData,Document aDoc,ArticleDataAccessCtrl aCtrl ,int anId) {
		super(aDbData,aDoc,aCtrl,anId);
		if(ndx==ctrl.selectedPartNdx){
			selected=true;
		}
		if(ndx==ctrl.selectedPartNdx+1){
			next=true;
		}		
		if(ndx==ctrl.selectedPartNdx-1){
			prev=true;
		}
  }    
	
  public Element getElement() {
  	Element  partElement=initElement("part");	
	// content is a CDATA
		Element contentElement=doc.createElement("content");		
		// Part content goes in a CDATA section so any markup in it stays literal text.
		contentElement.appendChild(doc.createCDATASection(content));		
		partElement.appendChild(contentElement);
		partElement.setAttribute("ndx", iString(ndx));	
		partElement.setAttribute("selected",bString(selected));
		partElement.setAttribute("prev",bString(prev));
		partElement.setAttribute("next",bString(next));
		return partElement;
  }
}
