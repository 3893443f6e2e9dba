-- MariaDB schema of the ERP: every table that an entity maps, the stock tables that the stock card
-- reads, and the user that the start signs in with. Loading it again starts from empty tables.
CREATE DATABASE IF NOT EXISTS erp;
CREATE USER IF NOT EXISTS 'erp'@'localhost' IDENTIFIED BY 'erp';
GRANT ALL ON erp.* TO 'erp'@'localhost';
USE erp;
SET FOREIGN_KEY_CHECKS = 0;
DROP TABLE IF EXISTS user, salesman, terms, bank, area, suppliergroup, site, itemsub, itemgroup, series,
    brand, customer, customercoordinator, customerdiscount, supplier, itemsupplier, purchasingsummary,
    paymentsummary, memo, salesordersummary, counter, item, colorcoding, receivingsummary, receiving,
    withdrawalsummary, withdrawal, withdrawalreturn, withdrawalreturndetail, transfersummary, transfer;
SET FOREIGN_KEY_CHECKS = 1;

CREATE TABLE user (UserCode VARCHAR(15) PRIMARY KEY);
CREATE TABLE salesman (SalesManCode VARCHAR(15) PRIMARY KEY, SalesManName VARCHAR(100) NOT NULL);
CREATE TABLE terms (TermCode VARCHAR(15) PRIMARY KEY, TermName VARCHAR(100) NOT NULL);
CREATE TABLE bank (BankCode VARCHAR(15) PRIMARY KEY, BankName VARCHAR(100) NOT NULL);
CREATE TABLE area (AreaCode VARCHAR(15) PRIMARY KEY);
CREATE TABLE suppliergroup (SupplierGroupCode VARCHAR(15) PRIMARY KEY, SupplierGroupDesc VARCHAR(100));
CREATE TABLE site (SiteCode VARCHAR(15) PRIMARY KEY, SiteName VARCHAR(100) NOT NULL);
CREATE TABLE itemsub (ItemSubCode VARCHAR(15) PRIMARY KEY, ItemSubName VARCHAR(100) NOT NULL);
CREATE TABLE itemgroup (ItemGroupCode VARCHAR(15) PRIMARY KEY, ItemGroupName VARCHAR(100) NOT NULL);
CREATE TABLE series (SeriesCode VARCHAR(15) PRIMARY KEY, LastNumber INT NOT NULL);

CREATE TABLE brand (
    BrandCode VARCHAR(30) PRIMARY KEY, BrandName VARCHAR(45) NOT NULL, Status CHAR(1) NOT NULL,
    CreatedID VARCHAR(15) NOT NULL, CreatedDate DATETIME NOT NULL, UpdatedID VARCHAR(15), UpdatedDate DATETIME);

CREATE TABLE customer (
    CustomerCode VARCHAR(20) PRIMARY KEY, CustomerName VARCHAR(100) NOT NULL, Address VARCHAR(255),
    Address2 VARCHAR(255), PhoneNo1 VARCHAR(45), SalesManCode VARCHAR(15), Email VARCHAR(45),
    ContactPerson VARCHAR(100), FaxNo VARCHAR(45), Tin VARCHAR(45), BusinessCode VARCHAR(45),
    Position VARCHAR(45), TermCode VARCHAR(15), BankCode VARCHAR(15), AccountNo VARCHAR(45),
    AccountName VARCHAR(45), Vatable BOOLEAN NOT NULL DEFAULT FALSE, Status CHAR(1) NOT NULL,
    CreatedID VARCHAR(15) NOT NULL, CreatedDate DATETIME NOT NULL, UpdatedID VARCHAR(15), UpdatedDate DATETIME,
    FOREIGN KEY (SalesManCode) REFERENCES salesman (SalesManCode),
    FOREIGN KEY (TermCode) REFERENCES terms (TermCode),
    FOREIGN KEY (BankCode) REFERENCES bank (BankCode));

CREATE TABLE customercoordinator (
    CustomerCoordinatorID INT AUTO_INCREMENT PRIMARY KEY, CustomerCode VARCHAR(20) NOT NULL,
    ContactPerson VARCHAR(100), ContactPersonNumber VARCHAR(45), ContactPersonPosition VARCHAR(45),
    Status CHAR(1) NOT NULL, CreatedID VARCHAR(15) NOT NULL, CreatedDate DATETIME NOT NULL,
    UpdatedID VARCHAR(15), UpdatedDate DATETIME,
    FOREIGN KEY (CustomerCode) REFERENCES customer (CustomerCode));

CREATE TABLE customerdiscount (
    CustomerDiscountID INT AUTO_INCREMENT PRIMARY KEY, CustomerCode VARCHAR(20) NOT NULL,
    ItemSubCode VARCHAR(15) NOT NULL,
    FOREIGN KEY (CustomerCode) REFERENCES customer (CustomerCode),
    FOREIGN KEY (ItemSubCode) REFERENCES itemsub (ItemSubCode));

CREATE TABLE supplier (
    SupplierCode VARCHAR(45) PRIMARY KEY, SupplierGroupCode VARCHAR(15), Type CHAR(1) NOT NULL,
    SupplierName VARCHAR(100) NOT NULL, Address VARCHAR(255), CellNo VARCHAR(45), Email VARCHAR(45),
    FaxNo VARCHAR(45), VATNo VARCHAR(45), Tin VARCHAR(45), BusinessCode VARCHAR(45), AreaCode VARCHAR(15),
    BankCode VARCHAR(15), SupplierRemarks VARCHAR(255) NOT NULL, AccountNo VARCHAR(45), AccountName VARCHAR(45),
    Branch VARCHAR(45), Status CHAR(1) NOT NULL, CreatedID VARCHAR(15) NOT NULL, CreatedDate DATETIME NOT NULL,
    UpdatedID VARCHAR(15), UpdatedDate DATETIME, TermCode VARCHAR(15) NOT NULL,
    ContactPerson VARCHAR(100), ContactPersonPosition VARCHAR(45), ContactPersonNumber VARCHAR(45),
    ContactPerson2 VARCHAR(100), ContactPersonPosition2 VARCHAR(45), ContactPersonNumber2 VARCHAR(45),
    FOREIGN KEY (SupplierGroupCode) REFERENCES suppliergroup (SupplierGroupCode),
    FOREIGN KEY (AreaCode) REFERENCES area (AreaCode),
    FOREIGN KEY (BankCode) REFERENCES bank (BankCode),
    FOREIGN KEY (TermCode) REFERENCES terms (TermCode));

CREATE TABLE itemsupplier (ItemSupplierID INT AUTO_INCREMENT PRIMARY KEY, SupplierCode VARCHAR(45),
    FOREIGN KEY (SupplierCode) REFERENCES supplier (SupplierCode));
CREATE TABLE purchasingsummary (PurchasingNo VARCHAR(20) PRIMARY KEY, SupplierCode VARCHAR(45),
    FOREIGN KEY (SupplierCode) REFERENCES supplier (SupplierCode));
CREATE TABLE paymentsummary (PaymentNo VARCHAR(20) PRIMARY KEY, SupplierCode VARCHAR(45), CustomerCode VARCHAR(20),
    FOREIGN KEY (SupplierCode) REFERENCES supplier (SupplierCode),
    FOREIGN KEY (CustomerCode) REFERENCES customer (CustomerCode));
CREATE TABLE memo (MemoNo VARCHAR(20) PRIMARY KEY, SupplierCode VARCHAR(45), CustomerCode VARCHAR(20),
    FOREIGN KEY (SupplierCode) REFERENCES supplier (SupplierCode),
    FOREIGN KEY (CustomerCode) REFERENCES customer (CustomerCode));
CREATE TABLE salesordersummary (SalesOrderNo VARCHAR(20) PRIMARY KEY, CustomerCode VARCHAR(20),
    FOREIGN KEY (CustomerCode) REFERENCES customer (CustomerCode));
CREATE TABLE counter (CounterNo VARCHAR(20) PRIMARY KEY, CustomerCode VARCHAR(20),
    FOREIGN KEY (CustomerCode) REFERENCES customer (CustomerCode));

CREATE TABLE item (ItemCode VARCHAR(30) PRIMARY KEY);
CREATE TABLE colorcoding (ColorCodingID INT AUTO_INCREMENT PRIMARY KEY, ColorNo VARCHAR(45));

CREATE TABLE receivingsummary (
    ReceivingNo VARCHAR(20) PRIMARY KEY, SupplierCode VARCHAR(45), SiteCode VARCHAR(15),
    ActualReceivedDate DATE, ReceiptNo VARCHAR(45), Status CHAR(1) NOT NULL DEFAULT 'N',
    PreparedBy VARCHAR(15), CreatedDate DATETIME NOT NULL,
    FOREIGN KEY (SupplierCode) REFERENCES supplier (SupplierCode),
    FOREIGN KEY (SiteCode) REFERENCES site (SiteCode));
CREATE TABLE receiving (
    ReceivingID INT AUTO_INCREMENT PRIMARY KEY, ReceivingNo VARCHAR(20) NOT NULL, ItemCode VARCHAR(30) NOT NULL,
    ReceivedQuantity DECIMAL(12,2) NOT NULL, Price DECIMAL(12,2), IMEI VARCHAR(45), ColorCodingID INT,
    FOREIGN KEY (ReceivingNo) REFERENCES receivingsummary (ReceivingNo),
    FOREIGN KEY (ItemCode) REFERENCES item (ItemCode));

CREATE TABLE withdrawalsummary (
    WithdrawalNo VARCHAR(20) PRIMARY KEY, CustomerCode VARCHAR(20), TypeCode VARCHAR(10),
    DeliveryDate DATE, ApprovedDate DATETIME, CustomerName VARCHAR(100), DocumentNo VARCHAR(45),
    SiteCode VARCHAR(15), Status CHAR(1) NOT NULL DEFAULT 'N', PreparedBy VARCHAR(15), CreatedDate DATETIME,
    FOREIGN KEY (CustomerCode) REFERENCES customer (CustomerCode),
    FOREIGN KEY (SiteCode) REFERENCES site (SiteCode));
CREATE TABLE withdrawal (
    WithdrawalID INT AUTO_INCREMENT PRIMARY KEY, WithdrawalNo VARCHAR(20) NOT NULL, ItemCode VARCHAR(30) NOT NULL,
    ReleasedQuantity DECIMAL(12,2), ReceivedQuantity DECIMAL(12,2), Price DECIMAL(12,2), BatchNo VARCHAR(45),
    ReceivingID INT, TransferID INT, ColorCodingID INT,
    FOREIGN KEY (WithdrawalNo) REFERENCES withdrawalsummary (WithdrawalNo),
    FOREIGN KEY (ItemCode) REFERENCES item (ItemCode));

CREATE TABLE withdrawalreturn (
    ReturnNo VARCHAR(20) PRIMARY KEY, CustomerCode VARCHAR(20), ReturnDate DATE, DocumentNo VARCHAR(45),
    SiteCode VARCHAR(15), PreparedBy VARCHAR(15), CreatedDate DATETIME,
    FOREIGN KEY (CustomerCode) REFERENCES customer (CustomerCode),
    FOREIGN KEY (SiteCode) REFERENCES site (SiteCode));
CREATE TABLE withdrawalreturndetail (
    WithdrawalReturnDetailID INT AUTO_INCREMENT PRIMARY KEY, ReturnNo VARCHAR(20) NOT NULL,
    WithdrawalID INT NOT NULL, Quantity DECIMAL(12,2),
    FOREIGN KEY (ReturnNo) REFERENCES withdrawalreturn (ReturnNo),
    FOREIGN KEY (WithdrawalID) REFERENCES withdrawal (WithdrawalID));

CREATE TABLE transfersummary (
    TransferNo VARCHAR(20) PRIMARY KEY, TransferDate DATE NOT NULL, Remarks VARCHAR(255),
    ShippingInfo VARCHAR(255), DocumentNo VARCHAR(45), Status CHAR(1) NOT NULL,
    CreatedID VARCHAR(15) NOT NULL, CreatedDate DATETIME NOT NULL, UpdatedID VARCHAR(15), UpdatedDate DATETIME,
    SiteCode1 VARCHAR(15) NOT NULL, SiteCode2 VARCHAR(15) NOT NULL, PreparedBy VARCHAR(15) NOT NULL,
    ApprovedBy VARCHAR(15), ApprovedDate DATETIME, PrintCount INT NOT NULL DEFAULT 0,
    Sent BOOLEAN NOT NULL DEFAULT FALSE,
    FOREIGN KEY (SiteCode1) REFERENCES site (SiteCode),
    FOREIGN KEY (SiteCode2) REFERENCES site (SiteCode),
    FOREIGN KEY (PreparedBy) REFERENCES user (UserCode),
    FOREIGN KEY (ApprovedBy) REFERENCES user (UserCode));
CREATE TABLE transfer (
    TransferID INT AUTO_INCREMENT PRIMARY KEY, TransferNo VARCHAR(20) NOT NULL, ItemCode VARCHAR(30) NOT NULL,
    Quantity DECIMAL(12,2) NOT NULL DEFAULT 0, Requested DECIMAL(12,2), Price DECIMAL(12,2),
    BatchNo VARCHAR(45), ColorCodingID INT,
    FOREIGN KEY (TransferNo) REFERENCES transfersummary (TransferNo),
    FOREIGN KEY (ItemCode) REFERENCES item (ItemCode));

INSERT INTO user (UserCode) VALUES ('ADMIN');
