package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StandInServerTest {
    private static StandInServer server;
    private static final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        server = new StandInServer(0).start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void categoriesFilterByIdAndKeywordAndPageWithNextPage() throws Exception {
        JsonObject story = getJson("api/templates/v1/categories?categoryId=story&status=");
        assertEquals(List.of("story"), ids(story.getAsJsonArray("data")));
        assertTrue(story.get("next_page").isJsonNull());

        JsonObject found = getJson("api/templates/v1/categories?query=party");
        assertEquals(List.of("birthday_1"), ids(found.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("templates")));

        List<String> seen = new ArrayList<>();
        String next = server.baseUrl() + "api/templates/v1/categories?per_page=2";
        int pages = 0;
        while (next != null) {
            JsonObject page = JsonParser.parseString(get(next).body()).getAsJsonObject();
            seen.addAll(ids(page.getAsJsonArray("data")));
            next = page.get("next_page").isJsonNull() ? null : page.get("next_page").getAsString();
            pages++;
        }
        assertEquals(3, pages);
        assertEquals(List.of("sale", "story", "birthday", "food", "basic"), seen);
    }

    @Test
    public void removeBackgroundMakesBorderTransparentAndReturnsBox() throws Exception {
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 40, 30);
        g.setColor(Color.RED);
        g.fillRect(10, 5, 10, 10);
        g.dispose();
        JsonObject reply = postMultipart("api/rmbg/v1", "input_image", png(img), null, null);
        BufferedImage out = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(reply.get("output").getAsString())));
        assertEquals(0, out.getRGB(0, 0) >>> 24);
        assertEquals(0, out.getRGB(39, 29) >>> 24);
        assertEquals(0xffff0000, out.getRGB(15, 10));
        assertEquals("[10,5,20,15]", reply.get("box").toString());
    }

    @Test
    public void transactionSignatureIsChecked() throws Exception {
        String fields = "deviceID=dev1&os=android&sub_id=token-1&country=US&current_time=1700000000"
                + "&phone_name=Pixel&os_version=15&version=4.0.3&extend=0";
        String good = StandInServer.signature(List.of("dev1", "android", "token-1", "US", "1700000000", "Pixel", "15", "4.0.3"));
        assertEquals(200, postForm("api/apps/transaction.php", fields + "&signature=" + good));
        assertEquals(403, postForm("api/apps/transaction.php", fields.replace("token-1", "token-2") + "&signature=" + good));
        assertEquals(400, postForm("api/apps/transaction.php", "deviceID=dev1&signature=" + good));
    }

    @Test
    public void enhanceScalesByZoomFactor() throws Exception {
        JsonObject reply = postMultipart("api/enhance/v1/bg", "input_image",
                png(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB)), "zoom_factor", "3");
        BufferedImage out = ImageIO.read(new ByteArrayInputStream(
                Base64.getDecoder().decode(reply.getAsJsonArray("output_images").get(0).getAsString())));
        assertEquals(60, out.getWidth());
        assertEquals(30, out.getHeight());
    }

    private static List<String> ids(JsonArray items) {
        List<String> ids = new ArrayList<>();
        items.forEach(e -> ids.add(e.getAsJsonObject().get("id").getAsString()));
        return ids;
    }

    private static HttpResponse<String> get(String url) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject getJson(String path) throws Exception {
        return JsonParser.parseString(get(server.baseUrl() + path).body()).getAsJsonObject();
    }

    private static int postForm(String path, String body) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return http.send(req, HttpResponse.BodyHandlers.ofString()).statusCode();
    }

    private static JsonObject postMultipart(String path, String fileName, byte[] file, String field, String value) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--B\r\nContent-Disposition: form-data; name=\"" + fileName + "\"; filename=\"in.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(file);
        if (field != null) {
            body.write(("\r\n--B\r\nContent-Disposition: form-data; name=\"" + field + "\"\r\n\r\n" + value).getBytes(StandardCharsets.UTF_8));
        }
        body.write("\r\n--B--\r\n".getBytes(StandardCharsets.UTF_8));
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "multipart/form-data; boundary=B")
                .POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build();
        HttpResponse<String> res = http.send(req, HttpResponse.BodyHandlers.ofString());
        assertEquals(res.body(), 200, res.statusCode());
        return JsonParser.parseString(res.body()).getAsJsonObject();
    }

    private static byte[] png(BufferedImage img) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
