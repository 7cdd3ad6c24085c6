/*
 * Methods a calculator screen exposes; the adapter below calls only culheji, once after each
 * edited field is stored.
 */
package bravetra.zeaze.com.bravetra.capabilityCalculator;

import bravetra.zeaze.com.bravetra.data.Jiadian;

public interface IView {
    public void setAbility(Jiadian jiadian);

    public void culnenglizhi();

    public void culjiacheng();

    public void culheji();

    public void share();
}
