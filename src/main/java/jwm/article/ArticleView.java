/*
 * View type whose request constructor assigns nothing, so every show flag keeps its false default.
 */
package jwm.article;

import javax.servlet.http.HttpServletRequest;

import jwm.article.db.ArticleViewBase;

public class ArticleView extends ArticleViewBase {

  public ArticleView(HttpServletRequest request) {
	}
}
