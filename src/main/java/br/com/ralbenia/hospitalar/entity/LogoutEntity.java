/*
 * Holds the logout response as a Data string, a Message and an int Result.
 */
package br.com.ralbenia.hospitalar.entity;

// Logout
public class LogoutEntity{

    public String Data;
    public String Message;
    public int Result;
}
