/*
 * Article list queries that build WHERE criteria strings for the ARTICLE table and pass them to
 * the inherited buildList. The owner-based constructors always restrict rows by OWNERTYPE and
 * OWNERID. Group and tag filters are added as LIKE substring matches, and their request text goes
 * through escapeSql first.
 */
package jwm.article;

import jwm.article.db.ArticleDBRecordListBase;
import jwm.db.DBData;

public class ArticleList extends ArticleDBRecordListBase {

 public ArticleList(DBData aDbData,String criteriaString,String orderString) { 
    super(aDbData,criteriaString,orderString);
  }

  public ArticleList(DBData aDbData, int aId) { 
    super(aDbData);
    // The id is an int, so concatenating it into the criteria cannot break the SQL string.
    buildList("ARTICLE","ID = "+Integer.toString(aId));
  }
 
	public ArticleList(DBData dbData) { 
    super(dbData);  
  }
 	
	public ArticleList(DBData aDbData, int ownerType, int ownerId,String group,String[] search,String sort) { 
		super(aDbData);  // database pool and connection
    
		String queryString = "OWNERTYPE = "+ownerType+" AND OWNERID = "+ownerId; 
		
    // group must not be null here. An empty group adds no group filter.
    if(!group.equals("")){
    	queryString = queryString + " AND ARTICLEGROUP LIKE '%"+escapeSql(group)+"%'";
    }    
		// Search terms are ORed together, so {"a","b"} adds AND ( TAGS LIKE '%a%' OR TAGS LIKE
		// '%b%' ). A null or empty array adds nothing.
		if(search!=null && search.length>0){
    	queryString = queryString +" AND ( ";
      for(int i=0;i<search.length;i++){
      	if(i>0){      	
      		queryString = queryString +" OR ";
				}
        queryString = queryString +" TAGS LIKE '%"+escapeSql(search[i])+"%'"; 
      }
      queryString = queryString +" ) ";
		}
		buildList("ARTICLE",queryString,sort);
  }
  
  public ArticleList(DBData aDbData, int ownerType, int ownerId,String group,String articleSetTag,String sort) { 
		super(aDbData);  // database pool and connection
    
		String queryString = "OWNERTYPE = "+ownerType+" AND OWNERID = "+ownerId; 
		
    if(!group.equals("")){
    	queryString = queryString + " AND ARTICLEGROUP LIKE '%"+escapeSql(group)+"%'";
    }    
    
    // The set tag is always applied, matching any TAGS value that contains it anywhere.
    queryString = queryString + " AND TAGS LIKE '%"+escapeSql(articleSetTag)+"%'";
		buildList("ARTICLE",queryString,sort);
  }  

  // doubles single quotes so request values stay inside the SQL string literal
  private static String escapeSql(String value){
    return value==null ? null : value.replace("'","''");
  }
}
