/*
 * Sends a device token with an app token to register a device, and receives a response whose Data
 * is a plain string.
 */
package br.com.ralbenia.hospitalar.entity;

//Registrar Device
public class PostRegistrarDeviceEntity{

    public static class Resquest {
        public String deviceToken;
        public String appToken;

        public Resquest(String deviceToken, String appToken) {
            this.deviceToken = deviceToken;
            this.appToken = appToken;
        }
    }

    public class Response extends AbstractEntity {

        public String Data;
    }
}
