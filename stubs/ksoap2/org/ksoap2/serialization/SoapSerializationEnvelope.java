// Small stand-in for the ksoap2 library's SoapSerializationEnvelope (org.ksoap2.serialization), written for this
// project with the members the app calls: writes bodyOut (a SoapObject of string properties) as .NET expects it and
// reads the reply's first body element into bodyIn as a SoapObject.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** The method element declares its namespace as the default one, so its unprefixed parameters share it. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    @Override
    public void writeBody(XmlSerializer xml) throws IOException {
        SoapObject method = (SoapObject) bodyOut;
        String ns = dotNet ? method.namespace : "";
        if (dotNet) {
            xml.setPrefix("", method.namespace);
        }
        xml.startTag(method.namespace, method.name);
        xml.attribute(null, "id", "o0");
        xml.attribute(ENC2003, "root", "1");
        for (int i = 0; i < method.names.size(); i++) {
            xml.startTag(ns, method.names.get(i));
            xml.attribute(XSI, "type", "d:string");
            xml.text(String.valueOf(method.values.get(i)));
            xml.endTag(ns, method.names.get(i));
        }
        xml.endTag(method.namespace, method.name);
    }

    @Override
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        bodyIn = read(parser, true);
        parser.nextTag();
    }

    /** The element the parser is on: a SoapObject of its children, or its text when it has none (and asObject is false). */
    private Object read(XmlPullParser parser, boolean asObject) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                asObject = true;
                String name = parser.getName();
                object.addProperty(name, read(parser, false));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        return asObject ? object : text.toString();
    }
}
