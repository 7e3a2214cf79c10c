/*
 * Stand-in for Kylin's prepared-query REST call: runs the SQL on H2 loaded from stubs/kylin.sql.
 */
package kylin;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;
import org.springframework.jdbc.support.rowset.SqlRowSet;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

public class KylinStub {

    public static void main(String[] args) throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(new SingleConnectionDataSource("jdbc:h2:mem:kylin;INIT=RUNSCRIPT FROM 'stubs/kylin.sql'", true));
        ObjectMapper mapper = new ObjectMapper();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/kylin/api/query/prestate", exchange -> {
            Map<String, Object> answer;
            try {
                JsonNode request = mapper.readTree(exchange.getRequestBody());
                // Every parameter is bound as text and its className is ignored, unlike Kylin,
                // which converts each value using its className; the project and credentials are
                // not checked either.
                Object[] values = request.findValues("value").stream().map(JsonNode::textValue).toArray();
                SqlRowSet rows = jdbc.queryForRowSet(request.get("sql").asText(), values);
                String[] labels = rows.getMetaData().getColumnNames();
                List<List<String>> results = new ArrayList<>();
                while (rows.next()) {
                    results.add(Arrays.stream(labels).map(rows::getString).toList());
                }
                answer = Map.of("columnMetas", Arrays.stream(labels).map(label -> Map.of("label", label)).toList(), "results", results);
            } catch (Exception e) {
                answer = Map.of("exception", String.valueOf(e));
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer.containsKey("exception") ? 500 : 200, 0);
            mapper.writeValue(exchange.getResponseBody(), answer);
        });
        server.start();
    }
}
