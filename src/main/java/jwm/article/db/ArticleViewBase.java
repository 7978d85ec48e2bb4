/*
 * Plain holder of public boolean flags, one per ARTICLE column from id through content, each
 * starting false. It has no behaviour, so any code using it reads and writes the fields directly.
 */
package jwm.article.db;

public class ArticleViewBase {
	public boolean showId=false;
	public boolean showTitle=false;
	public boolean showAuthor=false;
	public boolean showOwnerType=false;
	public boolean showOwnerId=false;
	public boolean showNdx=false;
	public boolean showTags=false;
	public boolean showArticleGroup=false;
	public boolean showCopyright=false;
	public boolean showLink=false;
	public boolean showComments=false;
	public boolean showPubDate=false;
	public boolean showCreator=false;
	public boolean showGuid=false;
	public boolean showDescription=false;	
	public boolean showContent=false;		
}
