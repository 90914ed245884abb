/*
 * Declares an empty class with no members or behaviour.
 */
package br.com.ralbenia.hospitalar.helpers;

public class MyFirebaseInstanceIDService {
}
