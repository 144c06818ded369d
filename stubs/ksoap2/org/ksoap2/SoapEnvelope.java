// Small stand-in for the ksoap2 library's SoapEnvelope (org.ksoap2), written for this project with the members the
// app calls: a SOAP 1.2 envelope with kdom header elements (headerOut), a body to send (bodyOut) and the body read
// back (bodyIn).
package org.ksoap2;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public abstract class SoapEnvelope {
    /** SOAP 1.2, the only version the app uses. */
    public static final int VER12 = 120;
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String ENC2003 = "http://www.w3.org/2003/05/soap-encoding";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    public Element[] headerOut;
    public Object bodyOut;
    public Object bodyIn;
    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** Writes the whole envelope: the header elements as they are, then the body. */
    public void write(XmlSerializer xml) throws IOException {
        xml.setPrefix("i", XSI);
        xml.setPrefix("d", XSD);
        xml.setPrefix("c", ENC2003);
        xml.setPrefix("v", ENV2003);
        xml.startTag(ENV2003, "Envelope");
        xml.startTag(ENV2003, "Header");
        if (headerOut != null) {
            for (Element header : headerOut) {
                header.write(xml);
            }
        }
        xml.endTag(ENV2003, "Header");
        xml.startTag(ENV2003, "Body");
        writeBody(xml);
        xml.endTag(ENV2003, "Body");
        xml.endTag(ENV2003, "Envelope");
    }

    /** Reads a SOAP 1.2 reply (Envelope, then Body) and hands the body's content to parseBody. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV2003, "Envelope");
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV2003, "Body");
        parseBody(parser);
        parser.require(XmlPullParser.END_TAG, ENV2003, "Body");
    }

    public abstract void writeBody(XmlSerializer xml) throws IOException;

    /** Starts on Body's start tag, ends on its end tag. */
    public abstract void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;
}
