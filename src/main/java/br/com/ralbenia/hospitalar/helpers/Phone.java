/*
 * Opens the dialer or a WhatsApp link and normalises phone number strings. openPhone continues
 * only if the phone-number permission is granted and the device reports a line number. It then
 * formats the number, opens the dial screen, and returns whether the activity started.
 */
package br.com.ralbenia.hospitalar.helpers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

public class Phone
{
    public static boolean openPhone(Context context, String phone ){
        if( !isTelephonyEnabled(context))
            return false;
        String p = format( phone);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + p));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
        }
        return false;
    } //openPhone

    public static boolean openWhatsApp(Context context, String link ){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        context.startActivity(intent);
        return true;
    } //openWhatsApp


    /**
     * @return true if the phone number permission is granted and the device reports a line number.
     */
    private static boolean isTelephonyEnabled(Context context) {
        // The && short-circuits, so getLine1Number is queried only after the permission check
        // passes.
        return Globals.checkPermission(context, Manifest.permission.READ_PHONE_NUMBERS)
                && ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number() != null;
    }

    /**
     *
     * @param phoneNumber digitos do telefone livre de mascaras
     * @return numero formatado
     */
    public static String format(String phoneNumber) {
        // Keeps digits, plus signs and vertical bars, since | is literal inside a character class;
        // e.g. " (11) 98765-4321" becomes "11987654321".
        String p = phoneNumber.trim().replaceAll("[^0-9|\\+]","");
        // Ten or eleven characters without a leading 0 get one added, because length+1 must stay
        // under 13: "11987654321" becomes "011987654321", and twelve characters stay unchanged.
        // Nine characters starting with 0 lose it, so "012345678" becomes "12345678".
        if( p.length() > 9 ){
            if (p.charAt(0) != '0' && p.length()+1 < 13)
                p = "0" + p;
        }
        else if( p.length() == 9 && p.charAt(0) == '0')
            p = p.substring(1,p.length());
        return p;
    }
}
