/*
 * Record list base for the ARTICLE table. Its constructors either build the list at once from
 * criteria and an order, build it from a query assembled from request fields, or leave it unbuilt
 * for subclasses to fill. The getListInstance and getRecordInstance factories let the inherited
 * list code create Article arrays and records, so rows it builds come back as Article objects.
 */
package jwm.article.db;

import java.sql.ResultSet;

import javax.servlet.http.HttpServletRequest;

import jwm.article.Article;
import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.db.DBRecord;
import jwm.servletdb.ServletRecordList;

/**
 * Each SERVLET List Inherits from this
 * Inherits from the DBRecordList     
 * Builds the SERVLETRecordList objects     
 */
public class ArticleDBRecordListBase extends ServletRecordList {

	public ArticleDBRecordListBase(DBData aDbData,String criteriaString,String orderString) {		
		super(aDbData);    
		buildList("ARTICLE",criteriaString, orderString);	  
	}
	
	/**
	 * Leaves the list unbuilt, so subclasses must call buildList or assign recordList themselves.
	 */
	public ArticleDBRecordListBase(DBData dbData) { 
		super(dbData);
	}  

	public ArticleDBRecordListBase(String aTableName,DBData aDbData,HttpServletRequest request,String label,int typeCol,int typeValue,int logic) {		
		super(aDbData);		
	  DBQuery   dBQuery=Article.getDBQuery(aTableName,aDbData,request,label,typeCol,typeValue, logic);  
		// When the request yields no query, the list is set to an empty array rather than
		// selecting every row.
		if(!dBQuery.isNull()){
			String queryString="SELECT * FROM "+dBQuery.getTableNameString()+" WHERE "+dBQuery.toString();	
			buildList(queryString,999);
		} else {
			recordList=new DBRecord[0];
		}
		log.logEvent("ArticleDBRecordListBase constructor from search form");    
	}
	
	public ArticleDBRecordListBase(DBData aDbData,HttpServletRequest request,String label,String parmName) { 
		super(aDbData,request,label,parmName);
	}	
	
  /**
   * The inherited code and subclasses use this to reset recordList, for example getListInstance(0)
   * before adding models one by one.
   */
  public DBRecord[] getListInstance(int aSize){
	  return new Article[aSize];
  }
	
  public DBRecord getRecordInstance(DBData aDbData){
	  return new Article(aDbData);
  }
	
  public DBRecord getRecordInstance(DBData aDbData,ResultSet aResultSet){
	  return new Article(aDbData,aResultSet);
  }

  public DBRecord getRecordInstance(DBData aDbData,HttpServletRequest request,String label){
	  return new Article(aDbData,request,label);
  }
	
  public DBRecord getRecordInstance(DBData aDbData,HttpServletRequest request,String label,int aId){
	  return new Article(aDbData,request,label,aId);
  }	
	
}   //End class ArticleDBRecordListBase
