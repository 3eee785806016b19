/*
 * Declares no members, so implementing it only adds the TabRoute type.
 */
package com.sydatia.ui.components.navigation.model;

public interface TabRoute {
}
