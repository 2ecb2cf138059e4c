// Stand-in helper for the app's server (see StandInServer): the plain image rules that take the
// place of the real server's image services (background removal, enhance, generation, retouch)
// and the solid-colour placeholder images it serves for the data set.
package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

final class ImageOps {
    /** Max RGB distance from the border colour that still counts as background. */
    static final int CUTOUT_TOLERANCE = 60;

    private ImageOps() {}

    static BufferedImage decode(byte[] data) {
        if (data == null || data.length == 0) return null;
        try {
            BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(data));
            return img == null ? null : toArgb(img);
        } catch (IOException e) {
            return null;
        }
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static BufferedImage toArgb(BufferedImage src) {
        if (src.getType() == BufferedImage.TYPE_INT_ARGB) return src;
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return out;
    }

    /** "#RRGGBB" / "#AARRGGBB", else a colour derived from the key's hash. */
    static Color color(String hex, String key) {
        if (hex != null && hex.matches("#[0-9a-fA-F]{6}([0-9a-fA-F]{2})?")) {
            return new Color((int) Long.parseLong(hex.substring(hex.length() - 6), 16));
        }
        float hue = (key.hashCode() & 0xffff) / 65536f;
        return Color.getHSBColor(hue, 0.45f, 0.9f);
    }

    /** A placeholder: the colour, with a lighter centred ellipse so the picture has a subject. */
    static BufferedImage placeholder(int w, int h, Color c) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.setColor(mix(c, Color.WHITE, 0.5f));
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        return img;
    }

    /**
     * Background removal by a plain rule: the background colour is the mean of the four corners;
     * pixels close to it (within CUTOUT_TOLERANCE) and connected to the border become transparent.
     * Returns the cutout (same size as the input) and the box [left, top, right, bottom) of the kept
     * pixels, or an empty box when nothing is kept.
     */
    static Object[] cutout(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = toArgb(copy(src));
        int[] corners = {out.getRGB(0, 0), out.getRGB(w - 1, 0), out.getRGB(0, h - 1), out.getRGB(w - 1, h - 1)};
        int r = 0, g = 0, b = 0;
        for (int c : corners) { r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; }
        int bg = ((r / 4) << 16) | ((g / 4) << 8) | (b / 4);
        boolean[] seen = new boolean[w * h];
        int[] stack = new int[w * h];
        int n = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) { seen[i] = true; stack[n++] = i; }
        }
        while (n > 0) {
            int i = stack[--n], x = i % w, y = i / w, argb = out.getRGB(x, y);
            if ((argb >>> 24) != 0 && distance(argb, bg) > CUTOUT_TOLERANCE) continue; // subject pixel
            out.setRGB(x, y, 0);
            for (int j : new int[]{x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1}) {
                if (j >= 0 && !seen[j]) { seen[j] = true; stack[n++] = j; }
            }
        }
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if ((out.getRGB(x, y) >>> 24) == 0) continue;
                left = Math.min(left, x); right = Math.max(right, x);
                top = Math.min(top, y); bottom = Math.max(bottom, y);
            }
        }
        int[] box = right < 0 ? new int[0] : new int[]{left, top, right + 1, bottom + 1};
        return new Object[]{out, box};
    }

    static BufferedImage scale(BufferedImage src, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /**
     * Background generation: a vertical gradient between two colours taken from the style id's hash,
     * with the input (scaled to w x h) pasted at (x, y), weighted per pixel by the mask: its alpha
     * where the mask has transparency, else its brightness.
     */
    static BufferedImage generate(String style, BufferedImage input, BufferedImage mask,
                                  int x, int y, int w, int h, int outW, int outH) {
        Color top = ImageOps.color(null, style), bottom = mix(ImageOps.color(null, style + "/end"), Color.BLACK, 0.3f);
        BufferedImage out = new BufferedImage(outW, outH, BufferedImage.TYPE_INT_ARGB);
        for (int row = 0; row < outH; row++) {
            int c = mix(top, bottom, outH == 1 ? 0f : row / (float) (outH - 1)).getRGB();
            for (int col = 0; col < outW; col++) out.setRGB(col, row, c);
        }
        if (w <= 0 || h <= 0) return out;
        BufferedImage in = scale(input, w, h);
        BufferedImage m = mask == null ? null : scale(mask, w, h);
        boolean maskHasAlpha = m != null && hasTransparency(m);
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int ox = x + i, oy = y + j;
                if (ox < 0 || oy < 0 || ox >= outW || oy >= outH) continue;
                int p = in.getRGB(i, j);
                float weight = (p >>> 24) / 255f;
                if (m != null) {
                    int q = m.getRGB(i, j);
                    weight *= maskHasAlpha ? (q >>> 24) / 255f : luminance(q) / 255f;
                }
                if (weight > 0) out.setRGB(ox, oy, mix(new Color(out.getRGB(ox, oy)), new Color(p), weight).getRGB());
            }
        }
        return out;
    }

    /** Retouch: every colour channel brightened by 10% plus 10, alpha kept. */
    static BufferedImage brighten(BufferedImage src) {
        BufferedImage out = toArgb(copy(src));
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int p = out.getRGB(x, y);
                int r = Math.min(255, ((p >> 16) & 255) * 11 / 10 + 10);
                int g = Math.min(255, ((p >> 8) & 255) * 11 / 10 + 10);
                int b = Math.min(255, (p & 255) * 11 / 10 + 10);
                out.setRGB(x, y, (p & 0xff000000) | (r << 16) | (g << 8) | b);
            }
        }
        return out;
    }

    private static BufferedImage copy(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return out;
    }

    private static boolean hasTransparency(BufferedImage img) {
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) if ((img.getRGB(x, y) >>> 24) < 255) return true;
        return false;
    }

    private static int luminance(int p) {
        return (((p >> 16) & 255) * 299 + ((p >> 8) & 255) * 587 + (p & 255) * 114) / 1000;
    }

    private static double distance(int a, int b) {
        int dr = ((a >> 16) & 255) - ((b >> 16) & 255), dg = ((a >> 8) & 255) - ((b >> 8) & 255), db = (a & 255) - (b & 255);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    private static Color mix(Color a, Color b, float t) {
        return new Color(Math.round(a.getRed() + (b.getRed() - a.getRed()) * t),
                Math.round(a.getGreen() + (b.getGreen() - a.getGreen()) * t),
                Math.round(a.getBlue() + (b.getBlue() - a.getBlue()) * t));
    }
}
