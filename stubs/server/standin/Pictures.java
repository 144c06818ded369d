// Stand-in for the pictures the app's servers link to (news photos, weather icons, case photos and maps), for
// tests and the start script: GET /files/<name>.png (and the case server's media/ paths) answers a small solid
// PNG whose colour is computed from the name.
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class Pictures implements Http.Route {

    /** The address of a picture on this server, as the app reached it (its Host header). */
    static String url(Http.Req r, String name) {
        return "http://" + r.header("Host") + "/files/" + name + ".png";
    }

    @Override
    public Object serve(Http.Req r) throws IOException {
        if (!r.path.endsWith(".png")) throw Http.notFound();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((r.path.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Http.Raw(200, "image/png", out.toByteArray());
    }
}
