/*
 * Holds one row of the ARTICLE table in two parallel forms: a plain field per column, and a
 * DBColumn object per column in the inherited dbColumns array, both addressed by the int constants
 * and named by COLNAME. Constructors build the column objects first and then fill the record from
 * a ResultSet, a servlet request, a Hashtable or a string array. refreshLocalVariables copies
 * column values into the fields and refreshColumnObjects copies the fields back. The text and CSV
 * methods call refreshColumnObjects first, so values set through setters reach the columns before
 * output. The static getDBQuery methods turn request parameters into a search condition.
 */
package jwm.article.db;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import jwm.db.DBColumn;
import jwm.db.DBData;
import jwm.db.DBQuery;
import jwm.servletdb.ServletGeneratedIntColumn;
import jwm.servletdb.ServletIntColumn;
import jwm.servletdb.ServletRecord;
import jwm.servletdb.ServletStringColumn;
import jwm.servletdb.ServletTimestampColumn;

public class ArticleDBRecordBase extends ServletRecord {

	/**
	 * Each constant indexes both COLNAME and dbColumns, so the numbers must stay 0 to 15 with no
	 * gaps, in the same order as COLNAME.
	 */
	public final static int ID = 0;
	public final static int TITLE = 1;
	public final static int AUTHOR = 2;
	public final static int OWNERTYPE = 3;
	public final static int OWNERID = 4;
	public final static int NDX = 5;
	public final static int TAGS = 6;
	public final static int ARTICLEGROUP = 7;
	public final static int COPYRIGHT = 8;
	public final static int LINK = 9;
	public final static int COMMENTS = 10;
	public final static int PUBDATE = 11;
	public final static int CREATOR = 12;
	public final static int GUID = 13;
	public final static int DESCRIPTION = 14;
	public final static int CONTENT = 15;

	/**
	 * Names are qualified with the table name, as "ARTICLE.ID"; getSQLCreateStatement strips that
	 * prefix and the qualified getDBQuery puts the name straight into a condition.
	 */
	public final static String COLNAME[] = { "ARTICLE.ID",
			"ARTICLE.TITLE",
			"ARTICLE.AUTHOR",
			"ARTICLE.OWNERTYPE",
			"ARTICLE.OWNERID",
			"ARTICLE.NDX",
			"ARTICLE.TAGS",
			"ARTICLE.ARTICLEGROUP",
			"ARTICLE.COPYRIGHT",
			"ARTICLE.LINK",
			"ARTICLE.COMMENTS",
			"ARTICLE.PUBDATE",
			"ARTICLE.CREATOR",
			"ARTICLE.GUID",
			"ARTICLE.DESCRIPTION",
			"ARTICLE.CONTENT" };

	/**
	 * The int fields start at 0, unlike the string fields, which start as empty strings rather
	 * than null.
	 */
	protected int id;

	public int getId() {
		return id;

	}

	public void setId(int aId) {
		id = aId;
	}

	protected String title = "";

	public String getTitle() {
		return title;

	}

	public void setTitle(String aTitle) {
		title = aTitle;

	}

	protected String author = "";

	protected int ownerType;

	protected int ownerId;

	protected int ndx;

	public String getAuthor() {
		return author;

	}

	public void setAuthor(String aAuthor) {
		author = aAuthor;

	}

	public int getOwnerType() {
		return ownerType;

	}

	public void setOwnerType(int aOwnerType) {
		ownerType = aOwnerType;
	}

	public int getOwnerId() {
		return ownerId;

	}

	public void setOwnerId(int aOwnerId) {
		ownerId = aOwnerId;

	}

	public int getNdx() {
		return ndx;

	}

	public void setNdx(int aNdx) {
		ndx = aNdx;
	}

	protected String tags = "";

	public String getTags() {
		return tags;

	}

	public void setTags(String aTags) {
		tags = aTags;

	}

	protected String articleGroup = "";

	public String getArticleGroup() {
		return articleGroup;

	}

	public void setArticleGroup(String aArticleGroup) {
		articleGroup = aArticleGroup;

	}

	protected String copyright = "";

	public String getCopyright() {
		return copyright;

	}

	public void setCopyright(String aCopyright) {
		copyright = aCopyright;

	}

	protected String link = "";

	public String getLink() {
		return link;

	}

	public void setLink(String aLink) {
		link = aLink;

	}

	protected String comments = "";

	public String getComments() {
		return comments;

	}

	public void setComments(String aComments) {
		comments = aComments;

	}

	/**
	 * Defaults to the time the record object is built, so a record that is never populated still
	 * has a publication date.
	 */
	protected Timestamp pubDate = new Timestamp(new Date().getTime());

	public Timestamp getPubDate() {
		return pubDate;

	}

	public void setPubDate(Timestamp aPubDate) {
		pubDate = aPubDate;

	}

	protected String creator = "";

	public String getCreator() {
		return creator;

	}

	public void setCreator(String aCreator) {
		creator = aCreator;

	}

	protected String guid = "";

	public String getGuid() {
		return guid;

	}

	public void setGuid(String aGuid) {
		guid = aGuid;

	}

	protected String description = "";

	public String getDescription() {
		return description;

	}

	public void setDescription(String aDescription) {
		description = aDescription;

	}

	protected String content = "";

	public String getContent() {
		return content;

	}

	public void setContent(String aContent) {
		content = aContent;

	}

	/**
	 * Each constructor calls createColumnObjects right after super, so dbColumns exists before it
	 * is filled.
	 */
	public ArticleDBRecordBase(DBData aDbData, ResultSet results) {
		super(aDbData);
		this.createColumnObjects(aDbData);
		this.populateObject(results);

	}

	/**
	 * The label is passed on to populateObject with the request and is not read in this class.
	 */
	public ArticleDBRecordBase(DBData aDbData, HttpServletRequest request, String label) {
		super(aDbData);
		this.createColumnObjects(aDbData);
		this.populateObject(request, label);

	}

	public ArticleDBRecordBase(DBData aDbData, Hashtable hashTable, String label) {
		super(aDbData);
		this.createColumnObjects(aDbData);
		this.populateObject(hashTable, label);

	}

	/**
	 * The id is assigned to the field, not to the ID column; it reaches the column only through a
	 * later refreshColumnObjects, if nothing has replaced the field first.
	 */
	public ArticleDBRecordBase(DBData aDbData, HttpServletRequest request, String label, int aId) {
		super(aDbData);
		this.createColumnObjects(aDbData);
		this.id = aId;
		this.populateObject(request, label);

	}

	/**
	 * Builds empty column objects only; the fields keep their declared defaults of empty strings,
	 * zeros and the current time.
	 */
	public ArticleDBRecordBase(DBData dbData) {
		super(dbData);
		this.createColumnObjects(dbData);

	}

	/**
	 * fields[i] is written into column map[i], so map must be at least as long as fields and each
	 * entry must be -1 or a column index from 0 to 15. Example: fields {"5", "Hello"} with map
	 * {-1, TITLE} skips "5" and sets only the title column to "Hello".
	 */
	public ArticleDBRecordBase(DBData dbData, String fields[], int map[]) {
		super(dbData);
		this.createColumnObjects(dbData);
		log.logEvent(9, "ArticleDBRecordBase constructor from array");
		for (int i = 0; i < fields.length; ++i) {
			if (map[i] == -1)
				continue; // no mapped column
			// Only the logging skips empty strings; an empty field is still passed to
			// populateFromString below.
			if (!fields[i].equals(""))
				log.logEvent(9, i + " " + fields[i]);
			this.dbColumns[map[i]].populateFromString(fields[i]);
		}
		// The loop wrote only into column objects, so this copy is needed before the getters see
		// the imported values.
		this.refreshLocalVariables();
	}

	protected void createColumnObjects(DBData aDbData) {
		// One column object for each name in COLNAME. Adding a column means changing the constants,
		// COLNAME, both refresh methods and every output method.
		this.dbColumns = new DBColumn[COLNAME.length];
		// The ID column has no null check after it because id is a primitive int, as are the three
		// int columns below.
		this.dbColumns[ID] = new ServletGeneratedIntColumn(aDbData, COLNAME[ID], "ARTICLE", "id");

		this.dbColumns[TITLE] = new ServletStringColumn(aDbData, COLNAME[TITLE], "ARTICLE", "title");
		// A string field keeps its own value unless it is null, in which case it takes the new
		// column's value; the same pattern repeats for each string and timestamp column below.
		if (this.title == null)
			this.title = ((ServletStringColumn) this.dbColumns[TITLE]).getValue();

		this.dbColumns[AUTHOR] = new ServletStringColumn(aDbData, COLNAME[AUTHOR], "ARTICLE", "author");
		if (this.author == null)
			this.author = ((ServletStringColumn) this.dbColumns[AUTHOR]).getValue();

		// These int columns need no null check, since primitive fields always hold a number.
		this.dbColumns[OWNERTYPE] = new ServletIntColumn(aDbData, COLNAME[OWNERTYPE], "ARTICLE", "ownerType");
		this.dbColumns[OWNERID] = new ServletIntColumn(aDbData, COLNAME[OWNERID], "ARTICLE", "ownerId");
		this.dbColumns[NDX] = new ServletIntColumn(aDbData, COLNAME[NDX], "ARTICLE", "ndx");

		this.dbColumns[TAGS] = new ServletStringColumn(aDbData, COLNAME[TAGS], "ARTICLE", "tags");
		if (this.tags == null)
			this.tags = ((ServletStringColumn) this.dbColumns[TAGS]).getValue();

		this.dbColumns[ARTICLEGROUP] = new ServletStringColumn(aDbData, COLNAME[ARTICLEGROUP], "ARTICLE", "articleGroup");
		if (this.articleGroup == null)
			this.articleGroup = ((ServletStringColumn) this.dbColumns[ARTICLEGROUP]).getValue();

		this.dbColumns[COPYRIGHT] = new ServletStringColumn(aDbData, COLNAME[COPYRIGHT], "ARTICLE", "copyright");
		if (this.copyright == null)
			this.copyright = ((ServletStringColumn) this.dbColumns[COPYRIGHT]).getValue();

		this.dbColumns[LINK] = new ServletStringColumn(aDbData, COLNAME[LINK], "ARTICLE", "link");
		if (this.link == null)
			this.link = ((ServletStringColumn) this.dbColumns[LINK]).getValue();

		this.dbColumns[COMMENTS] = new ServletStringColumn(aDbData, COLNAME[COMMENTS], "ARTICLE", "comments");
		if (this.comments == null)
			this.comments = ((ServletStringColumn) this.dbColumns[COMMENTS]).getValue();

		this.dbColumns[PUBDATE] = new ServletTimestampColumn(aDbData, COLNAME[PUBDATE], "ARTICLE", "pubDate");
		if (this.pubDate == null)
			this.pubDate = ((ServletTimestampColumn) this.dbColumns[PUBDATE]).getValue();

		this.dbColumns[CREATOR] = new ServletStringColumn(aDbData, COLNAME[CREATOR], "ARTICLE", "creator");
		if (this.creator == null)
			this.creator = ((ServletStringColumn) this.dbColumns[CREATOR]).getValue();

		this.dbColumns[GUID] = new ServletStringColumn(aDbData, COLNAME[GUID], "ARTICLE", "guid");
		if (this.guid == null)
			this.guid = ((ServletStringColumn) this.dbColumns[GUID]).getValue();

		this.dbColumns[DESCRIPTION] = new ServletStringColumn(aDbData, COLNAME[DESCRIPTION], "ARTICLE", "description");
		if (this.description == null)
			this.description = ((ServletStringColumn) this.dbColumns[DESCRIPTION]).getValue();

		this.dbColumns[CONTENT] = new ServletStringColumn(aDbData, COLNAME[CONTENT], "ARTICLE", "content");
		if (this.content == null)
			this.content = ((ServletStringColumn) this.dbColumns[CONTENT]).getValue();

	}

	/**
	 * Copies every column value into its field, overwriting whatever the setters stored; the casts
	 * must match the column classes chosen in createColumnObjects or a ClassCastException follows.
	 */
	protected void refreshLocalVariables() {
		this.id = ((ServletGeneratedIntColumn) this.dbColumns[ID]).getValue();
		this.title = ((ServletStringColumn) this.dbColumns[TITLE]).getValue();
		this.author = ((ServletStringColumn) this.dbColumns[AUTHOR]).getValue();
		this.ownerType = ((ServletIntColumn) this.dbColumns[OWNERTYPE]).getValue();
		this.ownerId = ((ServletIntColumn) this.dbColumns[OWNERID]).getValue();
		this.ndx = ((ServletIntColumn) this.dbColumns[NDX]).getValue();
		this.tags = ((ServletStringColumn) this.dbColumns[TAGS]).getValue();
		this.articleGroup = ((ServletStringColumn) this.dbColumns[ARTICLEGROUP]).getValue();
		this.copyright = ((ServletStringColumn) this.dbColumns[COPYRIGHT]).getValue();
		this.link = ((ServletStringColumn) this.dbColumns[LINK]).getValue();
		this.comments = ((ServletStringColumn) this.dbColumns[COMMENTS]).getValue();
		this.pubDate = ((ServletTimestampColumn) this.dbColumns[PUBDATE]).getValue();
		this.creator = ((ServletStringColumn) this.dbColumns[CREATOR]).getValue();
		this.guid = ((ServletStringColumn) this.dbColumns[GUID]).getValue();
		this.description = ((ServletStringColumn) this.dbColumns[DESCRIPTION]).getValue();
		this.content = ((ServletStringColumn) this.dbColumns[CONTENT]).getValue();

	}

	/**
	 * The reverse of refreshLocalVariables: pushes each field into its column, so that
	 * column-based output reflects values set through setters since the last load.
	 */
	protected void refreshColumnObjects() {
		((ServletGeneratedIntColumn) this.dbColumns[ID]).setValue(this.id);
		((ServletStringColumn) this.dbColumns[TITLE]).setValue(this.title);
		((ServletStringColumn) this.dbColumns[AUTHOR]).setValue(this.author);
		((ServletIntColumn) this.dbColumns[OWNERTYPE]).setValue(this.ownerType);
		((ServletIntColumn) this.dbColumns[OWNERID]).setValue(this.ownerId);
		((ServletIntColumn) this.dbColumns[NDX]).setValue(this.ndx);
		((ServletStringColumn) this.dbColumns[TAGS]).setValue(this.tags);
		((ServletStringColumn) this.dbColumns[ARTICLEGROUP]).setValue(this.articleGroup);
		((ServletStringColumn) this.dbColumns[COPYRIGHT]).setValue(this.copyright);
		((ServletStringColumn) this.dbColumns[LINK]).setValue(this.link);
		((ServletStringColumn) this.dbColumns[COMMENTS]).setValue(this.comments);
		((ServletTimestampColumn) this.dbColumns[PUBDATE]).setValue(this.pubDate);
		((ServletStringColumn) this.dbColumns[CREATOR]).setValue(this.creator);
		((ServletStringColumn) this.dbColumns[GUID]).setValue(this.guid);
		((ServletStringColumn) this.dbColumns[DESCRIPTION]).setValue(this.description);
		((ServletStringColumn) this.dbColumns[CONTENT]).setValue(this.content);

	}

	@Override
	public String toString() {
		// Delegates with an empty prefix, so every line starts with the indentation only.
		return this.toString("");
	}

	/**
	 * The prefix is put at the start of each line so that a record can be nested inside other
	 * indented output.
	 */
	public String toString(String prefix) {
		String retString = "\n" + prefix + "Article Object:";

		// Any exception is caught and its text appended, so the result stops at the failing field
		// instead of throwing. Example: after setTitle(null), this.title.toString() throws a
		// NullPointerException and the text ends after the id line with that exception's text.
		try {
			refreshColumnObjects();
			// Each entry shows the field value as localVar and then the column object's own text;
			// both agree only because refreshColumnObjects ran just before.
			retString += ("\n" + prefix + "    id (" + COLNAME[ID] + ") -- ");
			retString += ("localVar=\"" + Integer.toString(this.id) + "\";  ");
			retString += (this.dbColumns[ID].toString());
			retString += ("\n" + prefix + "    title (" + COLNAME[TITLE] + ") -- ");
			retString += ("localVar=\"" + this.title.toString() + "\";  ");
			retString += (this.dbColumns[TITLE].toString());
			retString += ("\n" + prefix + "    author (" + COLNAME[AUTHOR] + ") -- ");
			retString += ("localVar=\"" + this.author.toString() + "\";  ");
			retString += (this.dbColumns[AUTHOR].toString());
			retString += ("\n" + prefix + "    ownerType (" + COLNAME[OWNERTYPE] + ") -- ");
			retString += ("localVar=\"" + Integer.toString(this.ownerType) + "\";  ");
			retString += (this.dbColumns[OWNERTYPE].toString());
			retString += ("\n" + prefix + "    ownerId (" + COLNAME[OWNERID] + ") -- ");
			retString += ("localVar=\"" + Integer.toString(this.ownerId) + "\";  ");
			retString += (this.dbColumns[OWNERID].toString());
			retString += ("\n" + prefix + "    ndx (" + COLNAME[NDX] + ") -- ");
			retString += ("localVar=\"" + Integer.toString(this.ndx) + "\";  ");
			retString += (this.dbColumns[NDX].toString());
			retString += ("\n" + prefix + "    tags (" + COLNAME[TAGS] + ") -- ");
			retString += ("localVar=\"" + this.tags.toString() + "\";  ");
			retString += (this.dbColumns[TAGS].toString());
			retString += ("\n" + prefix + "    articleGroup (" + COLNAME[ARTICLEGROUP] + ") -- ");
			retString += ("localVar=\"" + this.articleGroup.toString() + "\";  ");
			retString += (this.dbColumns[ARTICLEGROUP].toString());
			retString += ("\n" + prefix + "    copyright (" + COLNAME[COPYRIGHT] + ") -- ");
			retString += ("localVar=\"" + this.copyright.toString() + "\";  ");
			retString += (this.dbColumns[COPYRIGHT].toString());
			retString += ("\n" + prefix + "    link (" + COLNAME[LINK] + ") -- ");
			retString += ("localVar=\"" + this.link.toString() + "\";  ");
			retString += (this.dbColumns[LINK].toString());
			retString += ("\n" + prefix + "    comments (" + COLNAME[COMMENTS] + ") -- ");
			retString += ("localVar=\"" + this.comments.toString() + "\";  ");
			retString += (this.dbColumns[COMMENTS].toString());
			retString += ("\n" + prefix + "    pubDate (" + COLNAME[PUBDATE] + ") -- ");
			retString += ("localVar=\"" + this.pubDate.toString() + "\";  ");
			retString += (this.dbColumns[PUBDATE].toString());
			retString += ("\n" + prefix + "    creator (" + COLNAME[CREATOR] + ") -- ");
			retString += ("localVar=\"" + this.creator.toString() + "\";  ");
			retString += (this.dbColumns[CREATOR].toString());
			retString += ("\n" + prefix + "    guid (" + COLNAME[GUID] + ") -- ");
			retString += ("localVar=\"" + this.guid.toString() + "\";  ");
			retString += (this.dbColumns[GUID].toString());
			retString += ("\n" + prefix + "    description (" + COLNAME[DESCRIPTION] + ") -- ");
			retString += ("localVar=\"" + this.description.toString() + "\";  ");
			retString += (this.dbColumns[DESCRIPTION].toString());
			retString += ("\n" + prefix + "    content (" + COLNAME[CONTENT] + ") -- ");
			retString += ("localVar=\"" + this.content.toString() + "\";  ");
			retString += (this.dbColumns[CONTENT].toString());
		} catch (Exception e) {
			retString += ("\n" + prefix + e.toString());
		}
		return retString;

	}

	/**
	 * Column names are given in the same order and under the same viewDef flags as toCSVString, so
	 * a header and rows built with one viewDef line up.
	 */
	public String toCSVHeaderString(ArticleViewBase viewDef, int ndx) {
		String retString = "";
		// ndx 2 turns "title" into "title_2", while ndx -1 drops the suffix and gives plain
		// "title".
		String ndxSuffix = "_" + ndx;
		
		if ( ndx == -1 ) ndxSuffix = "";

		try {
			refreshColumnObjects();
			// commaSeparator is handed the text built so far, so the first shown column decides
			// where the separators start.
			if (viewDef.showId)
				retString += commaSeparator(retString) + "id" + ndxSuffix;
			if (viewDef.showTitle)
				retString += commaSeparator(retString) + "title" + ndxSuffix;
			if (viewDef.showAuthor)
				retString += commaSeparator(retString) + "author" + ndxSuffix;
			if (viewDef.showOwnerType)
				retString += commaSeparator(retString) + "ownerType" + ndxSuffix;
			if (viewDef.showOwnerId)
				retString += commaSeparator(retString) + "ownerId" + ndxSuffix;
			if (viewDef.showNdx)
				retString += commaSeparator(retString) + "ndx" + ndxSuffix;
			if (viewDef.showTags)
				retString += commaSeparator(retString) + "tags" + ndxSuffix;
			if (viewDef.showArticleGroup)
				retString += commaSeparator(retString) + "articleGroup" + ndxSuffix;
			if (viewDef.showCopyright)
				retString += commaSeparator(retString) + "copyright" + ndxSuffix;
			if (viewDef.showLink)
				retString += commaSeparator(retString) + "link" + ndxSuffix;
			if (viewDef.showComments)
				retString += commaSeparator(retString) + "comments" + ndxSuffix;
			if (viewDef.showPubDate)
				retString += commaSeparator(retString) + "pubDate" + ndxSuffix;
			if (viewDef.showCreator)
				retString += commaSeparator(retString) + "creator" + ndxSuffix;
			if (viewDef.showGuid)
				retString += commaSeparator(retString) + "guid" + ndxSuffix;
			if (viewDef.showDescription)
				retString += commaSeparator(retString) + "description" + ndxSuffix;
			if (viewDef.showContent)
				retString += commaSeparator(retString) + "content" + ndxSuffix;
		} catch (Exception e) {
			// On failure the exception text ends up inside the header line itself rather than
			// being thrown.
			retString += e.toString();
		}
		return retString;

	}

	/**
	 * One data row; columns whose viewDef flag is false are left out entirely, not written as
	 * empty cells.
	 */
	public String toCSVString(ArticleViewBase viewDef) {
		String retString = "";

		try {
			refreshColumnObjects();
			// Each CSVCell call receives the field value, not the column object, so the field is
			// the source of every cell.
			if (viewDef.showId)
				retString += commaSeparator(retString) + CSVCell(this.id);
			if (viewDef.showTitle)
				retString += commaSeparator(retString) + CSVCell(this.title);
			if (viewDef.showAuthor)
				retString += commaSeparator(retString) + CSVCell(this.author);
			if (viewDef.showOwnerType)
				retString += commaSeparator(retString) + CSVCell(this.ownerType);
			if (viewDef.showOwnerId)
				retString += commaSeparator(retString) + CSVCell(this.ownerId);
			if (viewDef.showNdx)
				retString += commaSeparator(retString) + CSVCell(this.ndx);
			if (viewDef.showTags)
				retString += commaSeparator(retString) + CSVCell(this.tags);
			if (viewDef.showArticleGroup)
				retString += commaSeparator(retString) + CSVCell(this.articleGroup);
			if (viewDef.showCopyright)
				retString += commaSeparator(retString) + CSVCell(this.copyright);
			if (viewDef.showLink)
				retString += commaSeparator(retString) + CSVCell(this.link);
			if (viewDef.showComments)
				retString += commaSeparator(retString) + CSVCell(this.comments);
			if (viewDef.showPubDate)
				retString += commaSeparator(retString) + CSVCell(this.pubDate);
			if (viewDef.showCreator)
				retString += commaSeparator(retString) + CSVCell(this.creator);
			if (viewDef.showGuid)
				retString += commaSeparator(retString) + CSVCell(this.guid);
			if (viewDef.showDescription)
				retString += commaSeparator(retString) + CSVCell(this.description);
			if (viewDef.showContent)
				retString += commaSeparator(retString) + CSVCell(this.content);
		} catch (Exception e) {
			// As in the header, an exception becomes part of the row text instead of reaching the
			// caller.
			retString += e.toString();
		}
		return retString;

	}

	/**
	 * Returns true for every record; no field is checked before a create.
	 */
	public boolean isValidDbCreate() {
		return true;

	}

	/**
	 * Only writes the DROP and CREATE statements to sysLogger and runs nothing. Column names are
	 * written without the "ARTICLE." prefix that COLNAME holds, as a table definition needs.
	 */
	public void getSQLCreateStatement() {
		sysLogger.info("DROP TABLE " + "ARTICLE" + ";");
		// Types follow the column classes: integer for the four int columns, char for the string
		// columns and timestamp for PUBDATE.
		sysLogger.info(("CREATE TABLE " + "ARTICLE" + " ( " + COLNAME[ID] + " integer, " + COLNAME[TITLE] + " char, " + COLNAME[AUTHOR]
				+ " char, " + COLNAME[OWNERTYPE] + " integer, " + COLNAME[OWNERID] + " integer, " + COLNAME[NDX] + " integer, "
				+ COLNAME[TAGS] + " char, " + COLNAME[ARTICLEGROUP] + " char, " + COLNAME[COPYRIGHT] + " char, " + COLNAME[LINK]
				+ " char, " + COLNAME[COMMENTS] + " char, " + COLNAME[PUBDATE] + " timestamp, " + COLNAME[CREATOR] + " char, "
				+ COLNAME[GUID] + " char, " + COLNAME[DESCRIPTION] + " char, " + COLNAME[CONTENT] + " char );").replace("ARTICLE.", ""));
	}

	/**
	 * Despite its name, this returns the same per-field description as toString with an empty
	 * prefix, except that there is no leading newline and no try block, so an exception, such as
	 * one from a null string field, reaches the caller.
	 */
	public String exportSQLInsertStatement() {
		this.refreshColumnObjects();
		String retString = "Article Object:";
		retString += ("\n    id (" + COLNAME[ID] + ") -- ");
		retString += ("localVar=\"" + Integer.toString(this.id) + "\";  ");
		retString += (this.dbColumns[ID].toString());
		retString += ("\n    title (" + COLNAME[TITLE] + ") -- ");
		retString += ("localVar=\"" + this.title.toString() + "\";  ");
		retString += (this.dbColumns[TITLE].toString());
		retString += ("\n    author (" + COLNAME[AUTHOR] + ") -- ");
		retString += ("localVar=\"" + this.author.toString() + "\";  ");
		retString += (this.dbColumns[AUTHOR].toString());
		retString += ("\n    ownerType (" + COLNAME[OWNERTYPE] + ") -- ");
		retString += ("localVar=\"" + Integer.toString(this.ownerType) + "\";  ");
		retString += (this.dbColumns[OWNERTYPE].toString());
		retString += ("\n    ownerId (" + COLNAME[OWNERID] + ") -- ");
		retString += ("localVar=\"" + Integer.toString(this.ownerId) + "\";  ");
		retString += (this.dbColumns[OWNERID].toString());
		retString += ("\n    ndx (" + COLNAME[NDX] + ") -- ");
		retString += ("localVar=\"" + Integer.toString(this.ndx) + "\";  ");
		retString += (this.dbColumns[NDX].toString());
		retString += ("\n    tags (" + COLNAME[TAGS] + ") -- ");
		retString += ("localVar=\"" + this.tags.toString() + "\";  ");
		retString += (this.dbColumns[TAGS].toString());
		retString += ("\n    articleGroup (" + COLNAME[ARTICLEGROUP] + ") -- ");
		retString += ("localVar=\"" + this.articleGroup.toString() + "\";  ");
		retString += (this.dbColumns[ARTICLEGROUP].toString());
		retString += ("\n    copyright (" + COLNAME[COPYRIGHT] + ") -- ");
		retString += ("localVar=\"" + this.copyright.toString() + "\";  ");
		retString += (this.dbColumns[COPYRIGHT].toString());
		retString += ("\n    link (" + COLNAME[LINK] + ") -- ");
		retString += ("localVar=\"" + this.link.toString() + "\";  ");
		retString += (this.dbColumns[LINK].toString());
		retString += ("\n    comments (" + COLNAME[COMMENTS] + ") -- ");
		retString += ("localVar=\"" + this.comments.toString() + "\";  ");
		retString += (this.dbColumns[COMMENTS].toString());
		retString += ("\n    pubDate (" + COLNAME[PUBDATE] + ") -- ");
		retString += ("localVar=\"" + this.pubDate.toString() + "\";  ");
		retString += (this.dbColumns[PUBDATE].toString());
		retString += ("\n    creator (" + COLNAME[CREATOR] + ") -- ");
		retString += ("localVar=\"" + this.creator.toString() + "\";  ");
		retString += (this.dbColumns[CREATOR].toString());
		retString += ("\n    guid (" + COLNAME[GUID] + ") -- ");
		retString += ("localVar=\"" + this.guid.toString() + "\";  ");
		retString += (this.dbColumns[GUID].toString());
		retString += ("\n    description (" + COLNAME[DESCRIPTION] + ") -- ");
		retString += ("localVar=\"" + this.description.toString() + "\";  ");
		retString += (this.dbColumns[DESCRIPTION].toString());
		retString += ("\n    content (" + COLNAME[CONTENT] + ") -- ");
		retString += ("localVar=\"" + this.content.toString() + "\";  ");
		retString += (this.dbColumns[CONTENT].toString());

		return retString;

	}

	/**
	 * Adds a condition for the twelve string and timestamp fields only; id, ownerType, ownerId and
	 * ndx cannot be searched through this method. logic is handed to the DBQuery constructor and
	 * decides how the field conditions are joined.
	 */
	public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label, int logic) {
		DBQuery dBQuery = new DBQuery(logic);
		// The same aTableName and label are passed for every field, so they must match the names
		// the request parameters were built with.
		buildFieldQuery(aTableName, dBQuery, request, "title", label);
		buildFieldQuery(aTableName, dBQuery, request, "author", label);
		buildFieldQuery(aTableName, dBQuery, request, "tags", label);
		buildFieldQuery(aTableName, dBQuery, request, "articleGroup", label);
		buildFieldQuery(aTableName, dBQuery, request, "copyright", label);
		buildFieldQuery(aTableName, dBQuery, request, "link", label);
		buildFieldQuery(aTableName, dBQuery, request, "comments", label);
		buildFieldQuery(aTableName, dBQuery, request, "pubDate", label);
		buildFieldQuery(aTableName, dBQuery, request, "creator", label);
		buildFieldQuery(aTableName, dBQuery, request, "guid", label);
		buildFieldQuery(aTableName, dBQuery, request, "description", label);
		buildFieldQuery(aTableName, dBQuery, request, "content", label);
		return dBQuery;

	}

	public static DBQuery getDBQuery(String aTableName, DBData aDbData, HttpServletRequest request, String label, int qualifierCol,
			int qualifierValue, int logic) {
		// The qualifier is added only when the request produced at least one condition and
		// qualifierValue is not -1, so -1 turns it off. qualifierCol indexes COLNAME and must be 0
		// to 15. Example: qualifierCol OWNERID with value 7 adds "AND ARTICLE.OWNERID = 7", also
		// when logic joins the request's conditions by OR.
		DBQuery dBQuery = getDBQuery(aTableName, aDbData, request, label, logic);
		if (!dBQuery.isNull())
			if (qualifierValue != -1) {
				// A fresh AND query is needed so the qualifier always narrows the result, whatever
				// logic joined the request conditions.
				DBQuery qualifiedQuery = new DBQuery(DBQuery.AND);
				// The first query goes in as its text, so it becomes a single condition of the
				// outer AND.
				qualifiedQuery.add(aTableName, dBQuery.toString());
				qualifiedQuery.add(aTableName, COLNAME[qualifierCol] + " = " + Integer.toString(qualifierValue));
				return qualifiedQuery;
			}
		// Reached with the unqualified query when the request gave no conditions or the qualifier
		// is turned off.
		return dBQuery;
	}

}
