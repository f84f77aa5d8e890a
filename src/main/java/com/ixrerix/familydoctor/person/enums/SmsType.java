/*
 * Six SMS message kinds as plain constants that carry no value.
 */
package com.ixrerix.familydoctor.person.enums;

public enum SmsType {
    smsLogin,smsRegist,smsForget,smsMobileOne,smsMobileTwo,smsBindFamily;
}
