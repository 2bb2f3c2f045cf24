/*
 * A stand-in for the train timetable web service, which can't be reached from here. It answers
 * TrainApiService's four calls from stubs/trains.json on a free loopback port.
 */
package com.ixrotia.indiantraintimes.webservice;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toMap;

import com.google.gson.Gson;
import com.ixrotia.indiantraintimes.model.RootDetail;
import com.ixrotia.indiantraintimes.model.TrainResult;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TrainServiceStub {

    public static void start() throws IOException {
        List<TrainResult> trains = Arrays.asList(new Gson().fromJson(Files.readString(Path.of("stubs/trains.json")), TrainResult[].class));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Api/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/Api/".length());
            Object body;
            if (path.equals("Station")) {
                body = trains.stream().flatMap(train -> stops(train).stream()).distinct().collect(toList());
            } else if (path.equals("TrainSchedule")) {
                body = trains;
            } else if (path.equals("TrainSchedule/search")) {
                Map<String, String> form = Arrays.stream(new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&"))
                        .map(field -> field.split("=", 2)).collect(toMap(pair -> pair[0], pair -> URLDecoder.decode(pair[1], UTF_8)));
                body = trains.stream().filter(train -> runs(train, form)).collect(toList());
            } else {
                body = trains.stream().filter(train -> path.equals("TrainSchedule/" + train.getId())).findFirst().orElse(null);
            }
            byte[] bytes = new Gson().toJson(body).getBytes(UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty(TrainApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/Api/");
    }

    private static List<String> stops(TrainResult train) {
        return train.getRoute().stream().map(RootDetail::getDescription).collect(toList());
    }

    /** The route reaches "from" before "to", and the train's days include "day". */
    private static boolean runs(TrainResult train, Map<String, String> form) {
        List<String> stops = stops(train);
        int from = stops.indexOf(form.get("from"));
        return from >= 0 && stops.indexOf(form.get("to")) > from
                && Arrays.stream(train.getDay().split("/")).anyMatch(form.get("day")::equalsIgnoreCase);
    }
}
