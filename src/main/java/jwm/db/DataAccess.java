/*
 * Holds an empty DOM document that subclasses fill with their answer, and serializes it to text
 * through an identity transform; either configuration failure is rethrown unchecked.
 */
package jwm.db;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Base of the data access models: subclasses build their answer in the DOM document doc, and
 * toXML gives it as text.
 */
public class DataAccess {
	protected Document doc;

	public DataAccess(DBData aDbData) {
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			// Rethrown unchecked, so subclass constructors need declare no checked exception.
			throw new IllegalStateException(e);
		}
	}

	public String toXML() {
		try {
			// With no stylesheet the transform copies the tree as it is; ENCODING only names UTF-8
			// in the XML declaration, since the StringWriter holds characters, so the caller must
			// write the text out as UTF-8.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(doc), new StreamResult(writer));
			return writer.toString();
		} catch (TransformerException e) {
			throw new IllegalStateException(e);
		}
	}
}
