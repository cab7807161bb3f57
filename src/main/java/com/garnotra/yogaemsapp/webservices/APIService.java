/*
 * Declares no endpoints, so a Retrofit proxy of it offers no calls.
 */
package com.garnotra.yogaemsapp.webservices;

public interface APIService {

}
