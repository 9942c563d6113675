// Stand-in for the ad network's app list holder: the links and icons AppListLoader reads from the
// network's app list, and the cell last clicked.
package ad.my.network;

import java.util.ArrayList;

public class AdApps {
    public static ArrayList links = new ArrayList();
    public static ArrayList icons = new ArrayList();
    public static int clickedPosition;
    public static String clickedLink;
}
