/*
 * Checks the app name resource, then the password rule at its edges: eight characters pass, seven
 * fail, and an underscore fails even at a length of nine.
 */
package com.solvaro.taoyibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvaro.taoyibao.V2FromMall.utils.RexTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The password rule that the registration screens rest on: 8 to 16 letters or digits. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRuleTest {

    @Test
    public void registrationPasswordIsEightToSixteenLettersOrDigits() {
        // Confirms the app's own resources are loaded before the rule is checked.
        assertEquals("淘艺宝", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertTrue(RexTest.isPassword("abc12345"));
        assertFalse(RexTest.isPassword("abc1234"));
        assertFalse(RexTest.isPassword("abc_12345"));
    }
}
