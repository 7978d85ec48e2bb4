/*
 * Article record type whose constructors all hand off to ArticleDBRecordBase: from a result set, a
 * request with a label (an empty label when none is given), a request with a label and id, field
 * names with a map, or nothing.
 */
package jwm.article;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.article.db.ArticleDBRecordBase;
import jwm.db.DBData;

public class Article extends ArticleDBRecordBase {
	public Article(DBData aDbData, ResultSet results) { 
		super(aDbData,results);
	}
	public Article(DBData aDbData,HttpServletRequest request,String label) { 
		super(aDbData,request, label);
	}
	public Article(DBData aDbData,HttpServletRequest request) { 
		super(aDbData,request,"");
	}
	public Article(DBData aDbData,HttpServletRequest request,String label,int aId) { 
		super(aDbData, request,label,aId);
	}	
	public Article(DBData dbData) {
		super(dbData);
	}	
	public Article(DBData dbData,String[] fields,int[] map){
		super(dbData,fields,map);
	}
	public Article(DBData dbData,int id){	
		super(dbData);
		// The base is created empty first, and then the row of the ARTICLE table whose ID column
		// equals id is loaded into it.
		populateObject("ARTICLE","ID",id);
	}	
}
