// Stand-in for the Obsalio SDK's ObsalioUser (com.obsalio), not served here.
package com.obsalio;

public class ObsalioUser {
}
