/*
 * Request control values with defaults: articleId -1 selects no single article, part index 1 is
 * selected, the group is empty, and there are no search terms or sets.
 */
package jwm.article.model;

public class ArticleDataAccessCtrl {
	public int articleId;
	public int selectedPartNdx;
	public String group;
	public String[] search;
	public String[] articleSets;
		
	public ArticleDataAccessCtrl() {
		articleId=-1;
		selectedPartNdx=1;
		group="";
		search=new String[0];
		articleSets=new String[0];
	}
}
